/*
 * Drives the resend-code countdown on the bind screen, where each message's what field is the
 * number of seconds left.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.iflytek.xmmusic.activitys.BindUserActivity;

//the countdownHandler
public final class CountdownHandler extends Handler {
    private BindUserActivity activity;

    public CountdownHandler(BindUserActivity bindUserActivity) {
        super();
        activity = bindUserActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Zero ends the countdown, and any value above 90 is treated the same way. Both restore
        // the send button's text, enable it and reset its background.
        if (msg.what == 0 || msg.what > 90) {
            BindUserActivity.getSubmitButton(activity).setText(R.string.send_code_button);
            BindUserActivity.getSubmitButton(activity).setEnabled(true);
            BindUserActivity.getSubmitButton(activity).setBackgroundResource(R.drawable.long_button);
        } else {
            // The count is decremented before it is stored and shown. Starting from 60, the button
            // reads 59 and a message carrying 59 follows one second later, repeating until a 0
            // resets the button.
            BindUserActivity.setCountdown(activity, --msg.what);
            BindUserActivity.getSubmitButton(activity).setText(String.format(activity.getString(R.string.resend_code_countdown_format), msg.what));

            BindUserActivity.getHandler(activity).sendEmptyMessageDelayed(BindUserActivity.getCountdown(activity), 1000);
        }
    }

}
