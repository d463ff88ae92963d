package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Adapter over a list of ListItem rows; each row supplies its own view. The list is used as
 * given, not copied, so callers change it and then call notifyDataSetChanged.
 */
public class MessageAdapter extends BaseAdapter {
    private ArrayList<? extends ListItem> items;

    public MessageAdapter(ArrayList<? extends ListItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Ids are the list indices, so getItemIdAtPosition gives the index into the list even when
     * header views shift the positions.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return items.get(position).getView(convertView, position);
    }
}
