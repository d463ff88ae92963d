/*
 * List adapter that reads the activity's historyList directly on every call, so edits to that list
 * appear after the next refresh. Rows are TextViews inflated from search_item and reused when
 * offered. The last row, where SearchHistoryLoadTask puts the clear-history label, is centred, and
 * the others are vertically centred.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.iflytek.xmmusic.activitys.BaseSearchActivity;

public final class SearchHistoryAdapter extends BaseAdapter {

    private BaseSearchActivity activity;

    public SearchHistoryAdapter(BaseSearchActivity baseSearchActivity) {
        super();
        activity = baseSearchActivity;
    }

    @Override
    public final int getCount() {
        // A null history counts as empty, so the list asks for no rows.
        if (activity.historyList != null) {
            return activity.historyList.size();
        }
        return 0;
    }

    @Override
    public final Object getItem(int index) {
        if (activity.historyList == null) {
            return null;
        } else {
            return activity.historyList.get(index);
        }
    }

    @Override
    public final long getItemId(int index) {
        // Ids are simply the row positions.
        return index;
    }

    @Override
    public final View getView(int position, View convertview, ViewGroup viewGroup) {
        if (convertview == null) {
            LayoutInflater inflater = LayoutInflater
                    .from(activity.context);
            convertview = inflater.inflate(R.layout.search_item,
                    viewGroup, false);
        }
        // The inflated layout's root must be a TextView, because it is cast directly.
        TextView tv = (TextView) convertview;
        tv.setText(activity.historyList.get(position));
        // Only the final index is centred. With 4 entries, position 3 is centred and positions 0
        // to 2 are centred vertically.
        if (position == activity.historyList.size() - 1) {
            tv.setGravity(Gravity.CENTER);
        } else {
            tv.setGravity(Gravity.CENTER_VERTICAL);
        }
        return convertview;
    }

}
