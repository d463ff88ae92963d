package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.iflytek.ui.picksong.BaseSearchFragment;

/**
 * Rows of the search page's saved keywords, read from the fragment's historyKeywords, whose last
 * entry is the row that clears them.
 */
public final class SuggestionAdapter extends BaseAdapter {
	private BaseSearchFragment fragment;

	public SuggestionAdapter(BaseSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final int getCount() {
		return fragment.historyKeywords == null ? 0 : fragment.historyKeywords.size();
	}

	@Override
	public final Object getItem(int position) {
		return fragment.historyKeywords == null ? null : fragment.historyKeywords.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The inflated root must be a TextView for the cast below.
			convertView = LayoutInflater.from(BaseSearchFragment.getSearchActivity(fragment)).inflate(
					R.layout.search_item, parent, false);
		}
		TextView textView = (TextView) convertView;
		textView.setText(fragment.historyKeywords.get(position));
		// The last row (clear the history) is fully centred, the keywords only vertically.
		textView.setGravity(position == fragment.historyKeywords.size() - 1 ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
		return convertView;
	}
}
