package unnamed;

import android.view.View;

import com.iflytek.ui.guessgame.GuessGameConfirmActivity;

/**
 * Confirm button of a dialog on the guess game confirm screen: closes that screen.
 */
public final class ConfirmDialogListener implements IndexedClickListener {
	private GuessGameConfirmActivity activity;

	public ConfirmDialogListener(GuessGameConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view, int position) {
		activity.finish();
	}
}
