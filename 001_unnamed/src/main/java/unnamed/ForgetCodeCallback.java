/*
 * Handles the reply to a request for a password-reset code sent to a phone: on success it opens
 * the update screen for that phone with 90 and closes this screen; on failure it tries to start
 * the send button's countdown from digits in the server message and shows a failure toast.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.ForgetActivity;
import com.iflytek.xmmusic.activitys.ForgetUpdataActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class ForgetCodeCallback implements HttpResultCallback {
    private ForgetActivity activity;
    private String phone;
    public ForgetCodeCallback(ForgetActivity forgetActivity, String string) {
        this.activity = forgetActivity;
        this.phone = string;
    }

    @Override
    public final void onResult(BaseResultJson response, boolean success, Object object) {
        ForgetActivity.clearPhoneSubmitting(this.activity, false);
        ForgetActivity.getLoadingDialog(this.activity).dismiss();
        if (success) {
            ForgetUpdataActivity.start(this.activity.context, this.phone, 90);
            this.activity.finish();
        } else if (KtvHelper.hasLength(response.message)) {
            // The digits pulled from the message become the countdown start, e.g. digits 60
            // disable the button and post message 60 to the countdown handler; if they do not
            // parse, Integer.valueOf throws, the trace is printed and the button keeps its state.
            String string = ForgetActivity.extractDigits(this.activity, response.message);
            try {
                int n = Integer.valueOf(string);
                ForgetActivity.getSendButton(this.activity).setEnabled(false);
                ForgetActivity.getSendButton(this.activity).setBackgroundResource(R.drawable.long_btn_sel);
                ForgetActivity.getCountdownHandler(this.activity).sendEmptyMessage(n);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // The failure toast with the server message is shown whether or not a countdown
            // started.
            FaceUtils.showToast(String.format(this.activity.getString(R.string.send_code_failed_format), response.message));
        } else {
            FaceUtils.showToastResource(R.string.send_code_failed);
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
