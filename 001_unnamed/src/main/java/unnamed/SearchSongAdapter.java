package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.iflytek.ui.custommv.CustomMVSearchSongActivity;

/**
 * Shows the history list. A null list gives zero rows and null items.
 */
public final class SearchSongAdapter extends BaseAdapter {
    private CustomMVSearchSongActivity activity;

    public SearchSongAdapter(CustomMVSearchSongActivity activity2) {
        this.activity = activity2;
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final Object getItem(int i) {
        CustomMVSearchSongActivity activity2 = this.activity;
        if (CustomMVSearchSongActivity.getHistoryList(activity2) == null) {
            return null;
        }
        // Every entry must be a String.
        return CustomMVSearchSongActivity.getHistoryList(activity2).get(i);
    }

    public final int getCount() {
        CustomMVSearchSongActivity activity2 = this.activity;
        if (CustomMVSearchSongActivity.getHistoryList(activity2) != null) {
            return CustomMVSearchSongActivity.getHistoryList(activity2).size();
        }
        return 0;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // The row layout's root must be a TextView, because of the cast below.
            view = LayoutInflater.from(this.activity).inflate(R.layout.search_item, viewGroup, false);
        }
        TextView textView = (TextView) view;
        // getView is only reached when getCount is above 0, so the list is not null here.
        textView.setText((CharSequence) CustomMVSearchSongActivity.getHistoryList(this.activity).get(i));
        // For example, with 4 entries, row 3 is centered and rows 0 to 2 are vertically centered.
        textView.setGravity(i == CustomMVSearchSongActivity.getHistoryList(this.activity).size() + -1 ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
        return view;
    }
}
