/*
 * Passes the picked date, a long, to EditUserInfoActivity.updateBirthdayOf for the activity given
 * at construction.
 */
package unnamed;

import com.iflytek.xmmusic.xm.login.EditUserInfoActivity;

public final class BirthdayPickListener implements DateCallback {
	private EditUserInfoActivity activity;

	public BirthdayPickListener(EditUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDatePicked(long date) {
		EditUserInfoActivity.updateBirthdayOf(activity, date);
	}

}
