/*
 * Drives the resend countdown on the password-reset send button: each message carries the seconds
 * left, and the handler re-posts itself one second later with one less until it reaches zero, then
 * restores the button's text, enabled state and background.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.iflytek.xmmusic.activitys.ForgetActivity;

public final class ForgetCountdownHandler extends Handler {
    private ForgetActivity activity;
    public ForgetCountdownHandler(ForgetActivity forgetActivity) {
        this.activity = forgetActivity;
    }

    // message.what holds the seconds left; it is counted down once per second
    @Override
    public final void handleMessage(Message message) {
        // Zero ends the countdown, and any value above 90 is treated as out of range and resets
        // the button at once.
        if (message.what == 0 || message.what > 90) {
            ForgetActivity.getSendButton(this.activity).setText(R.string.send_code_button);
            ForgetActivity.getSendButton(this.activity).setEnabled(true);
            ForgetActivity.getSendButton(this.activity).setBackgroundResource(R.drawable.long_button);
        } else {
            message.what = message.what - 1;
            ForgetActivity.setCountdown(this.activity, message.what);
            ForgetActivity.getSendButton(this.activity).setText(String.format(this.activity.getString(R.string.resend_code_countdown_format), message.what));
            // The stored countdown, just set to the decremented value, is what gets re-posted;
            // e.g. 60 shows 59 and posts 59 after 1000 ms.
            ForgetActivity.getCountdownHandler(this.activity).sendEmptyMessageDelayed(ForgetActivity.getCountdown(this.activity), 1000);
        }
    }
}
