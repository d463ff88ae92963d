/*
 * Works for any view it is attached to: when the activity has a focused view, that view's window
 * token is used to close the keyboard, and returning false lets the touched view handle the event
 * as usual.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.iflytek.ui.AddGroupMemberFragmentActivity;

/**
 * A touch outside the lists hides the soft keyboard; the touch itself is not consumed.
 */
public final class TouchListener implements View.OnTouchListener {
	private AddGroupMemberFragmentActivity activity;

	public TouchListener(AddGroupMemberFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		View focus = activity.getCurrentFocus();
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
		return false;
	}
}
