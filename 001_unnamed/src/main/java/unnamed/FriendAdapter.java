package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Result list of the friend search: the found users and the adapter that shows them.
 */
public final class FriendAdapter {
    public UserListAdapter listAdapter = new UserListAdapter();

    /**
     * Shows the rows again, so changes made to the users elsewhere become visible.
     */
    public final void refresh() {
        listAdapter.notifyDataSetChanged();
    }

    /**
     * One row per found user; each row draws itself.
     */
    public static final class UserListAdapter extends BaseAdapter {
        public List<KfriendUserItem> users = new ArrayList<KfriendUserItem>();

        @Override
        public final int getCount() {
            return users.size();
        }

        @Override
        public final Object getItem(int position) {
            return users.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            return users.get(position).getView(convertView, position, parent);
        }
    }
}
