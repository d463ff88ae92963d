/*
 * Reports a registration outcome to RegisterActivity with no error message, and shows the
 * register-failed toast when it did not succeed.
 */
package unnamed;

import android.app.Activity;
import com.iflytek.xmmusic.activitys.RegisterActivity;

public final class RegisterResultListener implements ResultCallback {

    private RegisterActivity activity;

    public RegisterResultListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String message, boolean success) {
        // The extra is keyed by this class's name and defaults to 0 when absent; only the value
        // 10000 makes the activity hand RESULT_OK and its own intent back to the caller, set
        // before onRegisterResult runs.
        if (activity.getIntent().getIntExtra(RegisterResultListener.class.getName(), 0) == 10000) {
            activity.setResult(Activity.RESULT_OK, activity.getIntent());
        }
        RegisterActivity.onRegisterResult(activity, success, null);
        if (!success)
            FaceUtils.showToastResource(R.string.register_failed_toast);
    }

}
