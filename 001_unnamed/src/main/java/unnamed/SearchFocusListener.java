package unnamed;

import android.view.View;

import com.iflytek.ui.findfriend.FindFriendActivity;

/**
 * Shows the keyboard while the friend search field has focus and hides it when the focus leaves.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
	private FindFriendActivity activity;

	public SearchFocusListener(FindFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		ScreenUtil.showSoftInput(activity, v, hasFocus);
	}
}
