/*
 * List adapter for MyUserCenterFrg. Size and items come from the fragment's list on every call, so
 * notifyDataSetChanged picks up changes, and each row is the MenuItem's own view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.iflytek.usr.ui.MyUserCenterFrg;

public final class UserCenterAdapter extends BaseAdapter
{
    private MyUserCenterFrg fragment;

    public UserCenterAdapter(MyUserCenterFrg fragment)
    {
        this.fragment = fragment;
    }

    /**
     * The byte argument is unused.
     */
    public UserCenterAdapter(MyUserCenterFrg fragment, byte marker)
    {
        this(fragment);
    }

    public final int getCount()
    {
        return MyUserCenterFrg.getItems(fragment).size();
    }

    public final Object getItem(int item)
    {
        return MyUserCenterFrg.getItems(fragment).get(item);
    }

    public final long getItemId(int rowIndex)
    {
        // Row ids are not used; all rows report 0.
        return 0L;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // convertView is ignored, so rows are not recycled; an element that is not a MenuItem
        // throws ClassCastException.
        return ((MenuItem) MyUserCenterFrg.getItems(fragment).get(position)).getView();
    }
}
