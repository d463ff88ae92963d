/*
 * Handles the reply to a verification code request for a phone number. Code 100 restarts the bind
 * screen in mode 2 with the phone and no password, and then closes this one. Code 107 toasts the
 * server message. Other failures try to read a number from the message and start the resend
 * countdown with it.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.BindUserActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class VerifyCodeCallback implements HttpResultCallback {

    private BindUserActivity activity;
    private String phone;

    public VerifyCodeCallback(BindUserActivity bindUserActivity, String phone) {
        super();
        activity = bindUserActivity;
        this.phone = phone;
    }

    @Override
    public final boolean isSuccess(final BaseResultJson resultJson) {
        return resultJson.code == 100;
    }

    @Override
    public final void onResult(BaseResultJson resultJson, boolean isSuccess, Object ext) {
        BindUserActivity.getProgressDialog(activity).dismiss();
        if (isSuccess) {
            BindUserActivity.startWithAccount(activity.context, false, phone, null, 2);
            activity.finish();
        } else {
            if (resultJson.code == 107) {
                FaceUtils.showToast(resultJson.message);
                return;
            }
            if (KtvHelper.hasLength(resultJson.message)) {
                // The text from extractDigits must parse as an integer. If it yields 60, the
                // button is disabled and 60 goes to the countdown handler, which counts down to 0
                // and then re-enables the button.
                String temp = BindUserActivity.extractDigits(activity, resultJson.message);
                try {
                    int num = Integer.valueOf(temp).intValue();
                    BindUserActivity.getSubmitButton(activity).setEnabled(false);
                    BindUserActivity.getSubmitButton(activity).setBackgroundResource(R.drawable.long_btn_sel);
                    BindUserActivity.getHandler(activity).sendEmptyMessage(num);
                } catch (Exception e) {
                    FaceUtils.showToast(resultJson.message);
                    return;
                }
            } else {
                // When there is no message text, a fixed failure string is shown instead.
                FaceUtils.showToastResource(R.string.verify_code_request_failed);
            }
        }
    }

    @Override
    public final boolean isCancelled() {
        return activity.isFinish;
    }

}
