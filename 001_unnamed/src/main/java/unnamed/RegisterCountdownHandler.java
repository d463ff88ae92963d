/*
 * Drives the resend countdown on the phone registration screen. Each message's what field holds
 * the seconds left, and each tick reposts the next count one second later until the send-code
 * button is restored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.iflytek.xmmusic.activitys.PhoneRegisterActivity;

public final class RegisterCountdownHandler extends Handler {
  private PhoneRegisterActivity activity;

  public RegisterCountdownHandler(PhoneRegisterActivity activity2) {
    activity = activity2;
  }

  @Override
  public final void handleMessage(Message msg) {
    // ticks once a second; at zero the send-code button is enabled again
    if (msg.what != 0 && msg.what <= 90) {
      // For example, what 60 is stored and shown as 59, and the reposted message carries 59; after
      // 1 shows 0, the message carrying 0 restores the button.
      PhoneRegisterActivity.setCountdown(activity, --msg.what);
      PhoneRegisterActivity.getSendCodeButton(activity).setText(String.format(activity.getString(R.string.resend_code_countdown_format), Integer.valueOf(msg.what)));
      PhoneRegisterActivity.getTimerHandler(activity).sendEmptyMessageDelayed(PhoneRegisterActivity.getCountdown(activity), 1000);
      return;
    }
    // Also reached at once when what is above 90.
    PhoneRegisterActivity.getSendCodeButton(activity).setText(R.string.send_code_button);
    PhoneRegisterActivity.getSendCodeButton(activity).setEnabled(true);
    PhoneRegisterActivity.getSendCodeButton(activity).setBackgroundResource(R.drawable.long_button);
  }
}
