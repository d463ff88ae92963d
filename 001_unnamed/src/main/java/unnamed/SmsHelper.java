package unnamed;

import android.app.Activity;

/**
 * Holds the activity that starts the SMS screen for a share.
 */
public final class SmsHelper {
	public Activity context;

	public SmsHelper(Activity activity) {
		this.context = activity;
	}
}
