package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.iflytek.ui.findfriend.FindFriendActivity;

/**
 * Watches the friend search field: its clear button shows while the field holds text.
 */
public final class FriendSearchTextWatcher implements TextWatcher {
	private FindFriendActivity activity;

	public FriendSearchTextWatcher(FindFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// INVISIBLE, as initViews sets it, so the hidden button keeps its place.
		activity.findViewById(R.id.iv_quxiao).setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
