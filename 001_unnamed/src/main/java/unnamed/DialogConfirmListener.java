package unnamed;

import android.view.View;

import com.iflytek.ui.HomeFragmentActivity;

/**
 * Exit confirmation of the home screen: finishes it, then every activity in the stack.
 */
public final class DialogConfirmListener implements IndexedClickListener {
	private HomeFragmentActivity activity;

	public DialogConfirmListener(HomeFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view, int position) {
		activity.finish();
		ActivityStack.getInstance().finishAll();
	}
}
