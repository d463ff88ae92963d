package unnamed;

import android.view.View;

import com.iflytek.ui.guessgame.GuessGameJoinPersonFragment;

/**
 * Back button of the participant grid: returns to the status screen.
 */
public final class GuessPersonBackListener implements View.OnClickListener {
	private GuessGameJoinPersonFragment fragment;

	public GuessPersonBackListener(GuessGameJoinPersonFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		GuessGameJoinPersonFragment.backToStatus(fragment);
	}
}
