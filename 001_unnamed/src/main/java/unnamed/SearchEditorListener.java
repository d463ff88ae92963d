package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.iflytek.ui.findfriend.FindFriendActivity;

/**
 * The keyboard's search action on the friend search field only hides the keyboard; the search
 * itself follows the typed text.
 */
public final class SearchEditorListener implements TextView.OnEditorActionListener {
	private FindFriendActivity activity;

	public SearchEditorListener(FindFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId != EditorInfo.IME_ACTION_SEARCH) {
			return false;
		}
		ScreenUtil.showSoftInput(activity, v, false);
		return true;
	}
}
