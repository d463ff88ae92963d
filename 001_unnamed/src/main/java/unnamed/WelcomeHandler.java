package unnamed;

import android.os.Handler;
import android.os.Message;

import com.iflytek.xmmusic.activitys.WelcomeActivity;

/**
 * Routes messages by their what code: 100 to WelcomeActivity.launchNext, 102 to
 * WelcomeActivity.goHomeOnResult. Any other code is ignored.
 */
public final class WelcomeHandler extends Handler {
	public WelcomeHandler(WelcomeActivity pActivity) {
		activity = pActivity;
	}

	/**
	 * The byte argument is unused.
	 */
	public WelcomeHandler(WelcomeActivity pActivity, byte ignored) {
		this(pActivity);
	}

	private WelcomeActivity activity;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 100:
			WelcomeActivity.launchNext(activity, false);
			break;
		case 102:
			WelcomeActivity.goHomeOnResult(activity, WelcomeActivity.getResultCallback(activity));
			break;
		default:
			break;
		}
	}
}
