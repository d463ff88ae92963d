/*
 * Reports a phone-registration result back to its activity and shows a failure toast when
 * registration did not succeed.
 */
package unnamed;

import android.app.Activity;
import com.iflytek.xmmusic.activitys.PhoneRegisterActivity;

public final class PhoneRegisterResultListener implements ResultCallback {
  private PhoneRegisterActivity activity;

  public PhoneRegisterResultListener(PhoneRegisterActivity activity2) {
    activity = activity2;
  }

  @Override
  public final void onResult(String result, boolean isSuccess) {
    // RESULT_OK is set only when the launching intent carries 10000 under this listener's class
    // name as the key; otherwise no result is set here.
    if (activity.getIntent().getIntExtra(getClass().getName(), 0) == 10000) {
      activity.setResult(Activity.RESULT_OK, activity.getIntent());
    }
    PhoneRegisterActivity.onRegisterResult(activity, isSuccess, null);
    if (!isSuccess) {
      FaceUtils.showToastResource(R.string.register_failed_toast);
    }
  }
}
