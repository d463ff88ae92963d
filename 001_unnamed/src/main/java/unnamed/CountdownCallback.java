/*
 * Drives the get-code button of BindPhoneActivity through a countdown: disabled at start, showing
 * the remaining seconds on each tick, then enabled again with the send-again text.
 */
package unnamed;

import com.iflytek.xmmusic.xm.login.BindPhoneActivity;

public final class CountdownCallback implements CountdownListener {
    private BindPhoneActivity activity;
    public CountdownCallback(BindPhoneActivity rootAct) {
        this.activity = rootAct;
    }

    @Override
    public final void onTick(int seconds) {
        // Disabling here as well keeps the button locked even when ticks arrive without onStart
        // having run first.
        if(BindPhoneActivity.getGetCodeButton(activity).isEnabled()) {
            BindPhoneActivity.getGetCodeButton(activity).setEnabled(false);
        }


        BindPhoneActivity.getGetCodeButton(activity).setText(String.valueOf(seconds));
    }

    @Override
    public final void onFinish() {
        BindPhoneActivity.getGetCodeButton(activity).setText(this.activity.getString(R.string.send_again));
        BindPhoneActivity.getGetCodeButton(activity).setEnabled(true);
    }

    @Override
    public final void onStart() {
        BindPhoneActivity.getGetCodeButton(activity).setEnabled(false);
    }
}
