package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.iflytek.selectsong.NewSongSearchFragment;
import com.iflytek.ui.picksong.BaseSearchFragment;

/**
 * Typing searches live; an emptied field shows the saved keywords instead. The clear button is
 * shown only while there is text.
 */
public final class FragmentSearchTextWatcher implements TextWatcher {
	private BaseSearchFragment fragment;

	public FragmentSearchTextWatcher(BaseSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		fragment.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
		if (s.length() > 0) {
			fragment.keyword = s.toString();
			fragment.searchKeyword(fragment.keyword, true);
		} else {
			fragment.setFooterVisible(false);
			// The history shows again, so its rows take taps again.
			if (fragment instanceof NewSongSearchFragment) {
				NewSongSearchFragment.setSearchFlag((NewSongSearchFragment) fragment, false);
			}
			fragment.historyKeywords = BaseSearchFragment.getHistoryList(fragment);
			// As on loading: one more row after the saved keywords clears the history.
			if (fragment.historyKeywords.size() != 0) {
				fragment.historyKeywords.add(BaseSearchFragment.getSearchActivity(fragment).getString(R.string.clear_search_history));
			}
			fragment.listView.setAdapter(fragment.suggestionAdapter);
			fragment.suggestionAdapter.notifyDataSetChanged();
		}
	}
}
