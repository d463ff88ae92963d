/*
 * Runs the login button of XMLoginActivity through a countdown. The button is disabled at start,
 * shows the remaining count on each tick, and is enabled again with the identify-code label at
 * finish.
 */
package unnamed;

import com.iflytek.xmmusic.xm.login.XMLoginActivity;

public final class CountdownViewUpdater implements CountdownListener {
    private XMLoginActivity activity;

    public CountdownViewUpdater(XMLoginActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onStart() {
		XMLoginActivity.getLoginButton(activity).setEnabled(false);
	}

	@Override
	public void onTick(int position) {
		// Disables the button again on each tick if anything has enabled it during the countdown.
		if (XMLoginActivity.getLoginButton(activity).isEnabled())
			XMLoginActivity.getLoginButton(activity).setEnabled(false);
		XMLoginActivity.getLoginButton(activity).setText(String.valueOf(position));
	}

	@Override
	public void onFinish() {
		XMLoginActivity.getLoginButton(activity).setText(activity.getString(R.string.xm_login_identify_code));
		XMLoginActivity.getLoginButton(activity).setEnabled(true);
	}
}
