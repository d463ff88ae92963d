package unnamed;

import android.content.Intent;

import com.iflytek.ui.guessgame.GuessGameMainActivity;
import com.iflytek.ui.guessgame.GuessGameSplashActivity;

/**
 * Leaves the guess game splash for the game screen, passing on the extras the splash was started
 * with.
 */
public final class SplashRunnable implements Runnable {
	private GuessGameSplashActivity activity;

	public SplashRunnable(GuessGameSplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.isFinishing()) {
			return;
		}
		Intent intent = new Intent(activity, GuessGameMainActivity.class);
		intent.putExtras(activity.getIntent());
		activity.startActivity(intent);
		activity.finish();
	}
}
