/*
 * Handles the reply to a registration code request: it clears the sending flag and dismisses the
 * dialog, then on success relaunches the activity in verify-phone mode with 90 and the register
 * info and closes this instance; on failure it may start the send button countdown from digits in
 * the server message and shows a failure toast.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.PhoneRegisterActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class PhoneRegisterCodeCallback implements HttpResultCallback {
    private PhoneRegisterActivity activity;
    public PhoneRegisterCodeCallback(PhoneRegisterActivity phoneRegisterActivity) {
        this.activity = phoneRegisterActivity;
    }

    @Override
    public final void onResult(BaseResultJson response, boolean success, Object object) {
        PhoneRegisterActivity.clearSendingFlag(this.activity, false);
        PhoneRegisterActivity.getProgressDialog(this.activity).dismiss();
        if (success) {
            PhoneRegisterActivity.launch(this.activity.context, PhoneRegisterActivity.MODE_VERIFY_PHONE, 90, PhoneRegisterActivity.getRegisterInfo(this.activity));
            this.activity.finish();
        } else if (KtvHelper.hasLength(response.message)) {
            // For example, digits 45 disable the button and post 45 to the timer handler; if the
            // digits do not parse, the trace is printed and the button keeps its state, but the
            // toast still shows.
            String string = PhoneRegisterActivity.digitsOnly(this.activity, response.message);
            try {
                int n = Integer.valueOf(string);
                PhoneRegisterActivity.getSendCodeButton(this.activity).setEnabled(false);
                PhoneRegisterActivity.getSendCodeButton(this.activity).setBackgroundResource(R.drawable.long_btn_sel);
                PhoneRegisterActivity.getTimerHandler(this.activity).sendEmptyMessage(n);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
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
