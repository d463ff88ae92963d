/*
 * Handles the reply to a password-reset email request: isSuccess records the server message, and
 * onResult dismisses the dialog, clears the email-submitting flag and shows either a sent toast or
 * a failure toast quoting that message.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.ForgetActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class ForgetCallback implements HttpResultCallback {
    private ForgetActivity activity;
    private String errorMessage = null;

    public ForgetCallback(ForgetActivity forgetActivity) {
        this.activity = forgetActivity;
    }

    @Override
    public final void onResult(BaseResultJson response, boolean success, Object object) {
        ForgetActivity.getLoadingDialog(this.activity).dismiss();
        ForgetActivity.clearEmailSubmitting(this.activity, false);
        if (success) {
            FaceUtils.showToastResource(R.string.reset_email_sent);
        } else if (KtvHelper.hasLength(this.errorMessage)) {
            FaceUtils.showToast(String.format(this.activity.getString(R.string.reset_password_failed_format), this.errorMessage));
        }
    }

    @Override
    public final boolean isSuccess(BaseResultJson response) {
        // The message is kept before the code check so onResult can quote it on failure.
        this.errorMessage = response.message;
        return response.code == 100;
    }

    @Override
    public final boolean isCancelled() {
        return this.activity.isFinish;
    }
}
