package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.iflytek.ui.fragment.menu.LeftMenuFragment;
import com.iflytek.ui.fragment.menu.RightMenuFragment;

import java.util.List;

/**
 * Lists the items of a side menu; each item builds its own row view. The fragment's list is read
 * on every call, so items it adds later show after notifyDataSetChanged.
 */
public final class MenuAdapter extends BaseAdapter {
    private LeftMenuFragment leftMenu;
    private RightMenuFragment rightMenu;

    public MenuAdapter(LeftMenuFragment fragment) {
        this.leftMenu = fragment;
    }

    public MenuAdapter(RightMenuFragment fragment) {
        this.rightMenu = fragment;
    }

    @SuppressWarnings("unchecked")
    private List<MenuItem> getMenuItems() {
        if (leftMenu != null) {
            return LeftMenuFragment.getMenuItems(leftMenu);
        }
        return RightMenuFragment.getMenuItems(rightMenu);
    }

    @Override
    public final int getCount() {
        return getMenuItems().size();
    }

    @Override
    public final Object getItem(int position) {
        return getMenuItems().get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Rows are not recycled; every item keeps its own view.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return getMenuItems().get(position).getView();
    }
}
