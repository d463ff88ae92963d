/*
 * Handles the reply to the reset-code check: on code 100 it sends a signed messageUpdatePwd
 * request with the phone and the encrypted new password, handing that reply to the activity's
 * response callback; otherwise it clears the submitting flag, reports a wrong code and dismisses
 * the dialog.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.ForgetUpdataActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class ForgetUpdatePwdCallback implements HttpResultCallback {
    private ForgetUpdataActivity activity;
    private String password;
    public ForgetUpdatePwdCallback(ForgetUpdataActivity forgetUpdataActivity, String string) {
        this.activity = forgetUpdataActivity;
        this.password = string;
    }

    @Override
    public final void onResult(BaseResultJson response, boolean success, Object object) {
        // On success the dialog and the submitting flag are left untouched while the second
        // request is pending.
        if (success) {
            SignedRequest signedRequest = new SignedRequest("messageUpdatePwd");
            signedRequest.putString("phone", ForgetUpdataActivity.getPhone(this.activity));
            signedRequest.putString("passwd", DateUtils.encryptPassword(this.password));
            AppServerClient.send(signedRequest, ForgetUpdataActivity.getResponseCallback(this.activity));
        } else {
            ForgetUpdataActivity.clearSubmitting(this.activity, false);
            FaceUtils.showToastResource(R.string.verify_code_incorrect);
            ForgetUpdataActivity.getLoadingDialog(this.activity).dismiss();
        }
    }

    @Override
    public final boolean isSuccess(BaseResultJson response) {
        return response.code == 100;
    }

    @Override
    public final boolean isCancelled() {
        return this.activity.isFinish;
    }
}
