/*
 * Submits the typed nickname when the keyboard's done action or an Enter key-down arrives.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.iflytek.xmmusic.invitecode.InputNickNameActivity;

public final class NickNameEditorActionListener implements TextView.OnEditorActionListener {
	public NickNameEditorActionListener(InputNickNameActivity activity) {
		this.activity = activity;
	}

	private InputNickNameActivity activity;

	@Override
	public boolean onEditorAction(TextView pTextView, int pActionId, KeyEvent pEvent) {
		boolean result = false;
		// Key-up and other actions fall through and return false so the system handles them; the
		// event is null-checked because IME actions can arrive without one.
		if (pActionId == EditorInfo.IME_ACTION_DONE || (pEvent != null && (pEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && pEvent.getAction() == KeyEvent.ACTION_DOWN))) {
			Logger.error();
			InputNickNameActivity.getPresenter(activity).submitNickName(InputNickNameActivity.getNickNameInput(activity).getText().toString(), InputNickNameActivity.getUserInfo(activity));
			// Returning true marks the event consumed.
			result = true;
		}
		return result;
	}

}
