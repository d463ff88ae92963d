/*
 * List adapter over TaUserInfoFrg's item list. Count and items are read from the fragment on each
 * call, so notifyDataSetChanged sees changes, and every row is the view its MenuItem builds
 * itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.iflytek.usr.ui.TaUserInfoFrg;

public final class TaUserInfoAdapter extends BaseAdapter
{
    private TaUserInfoFrg fragment;

    public TaUserInfoAdapter(TaUserInfoFrg fragment)
    {
        this.fragment = fragment;
    }

    /**
     * The byte argument is unused.
     */
    public TaUserInfoAdapter(TaUserInfoFrg fragment, byte b)
    {
        this(fragment);
    }

    public final int getCount()
    {
        return TaUserInfoFrg.getItems(fragment).size();
    }

    public final Object getItem(int item)
    {
        return TaUserInfoFrg.getItems(fragment).get(item);
    }

    public final long getItemId(int itemPosition)
    {
        // Row ids are not used; every row reports 0.
        return 0L;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // convertView is ignored, so rows are not recycled; an element that is not a MenuItem
        // throws ClassCastException here.
        return ((MenuItem) TaUserInfoFrg.getItems(fragment).get(position)).getView();
    }
}
