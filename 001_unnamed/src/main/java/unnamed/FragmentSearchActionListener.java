package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.iflytek.ui.picksong.BaseSearchFragment;

/**
 * The keyboard's search action saves the keyword to the history, searches it and hides the
 * keyboard. Other actions are left to the default handling.
 */
public final class FragmentSearchActionListener implements TextView.OnEditorActionListener {
	private BaseSearchFragment fragment;

	public FragmentSearchActionListener(BaseSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId != EditorInfo.IME_ACTION_SEARCH) {
			return false;
		}
		String kw = fragment.searchInput.getText().toString();
		// An empty keyword still consumes the action but starts no search.
		if (KtvHelper.hasLength(kw)) {
			fragment.saveHistory(kw);
			fragment.keyword = kw;
			fragment.searchKeyword(kw, true);
			ScreenUtil.toggleSoftInput(BaseSearchFragment.getSearchActivity(fragment), fragment.searchInput, false);
		}
		return true;
	}
}
