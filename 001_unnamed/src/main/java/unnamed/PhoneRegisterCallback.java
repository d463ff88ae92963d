/*
 * Handles the reply to the phone code check during registration: on code 100 it sends a signed
 * register request with the nickname, sex, phone and encrypted password, handing that reply to the
 * activity's request listener; otherwise it clears the verifying flag and reports a wrong code.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.PhoneRegisterActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class PhoneRegisterCallback implements HttpResultCallback {
    private PhoneRegisterActivity activity;
    private String password;
    public PhoneRegisterCallback(PhoneRegisterActivity phoneRegisterActivity, String string) {
        this.activity = phoneRegisterActivity;
        this.password = string;
    }

    @Override
    public final void onResult(BaseResultJson response, boolean success, Object object) {
        if (success) {
            SignedRequest signedRequest = new SignedRequest("register");
            signedRequest.putString("username", PhoneRegisterActivity.getNickname(this.activity));
            // sex is 1 only when getAgreementState returns 1; every other state sends 0.
            signedRequest.putInt("sex", PhoneRegisterActivity.getAgreementState(this.activity) == 1 ? 1 : 0);
            signedRequest.putString("phone", PhoneRegisterActivity.getPhoneNumber(this.activity));
            signedRequest.putString("passwd", DateUtils.encryptPassword(this.password));
            AppServerClient.send(signedRequest, PhoneRegisterActivity.getRequestListener(this.activity));
        } else {
            PhoneRegisterActivity.setVerifying(this.activity, false);
            FaceUtils.showToastResource(R.string.verify_code_incorrect);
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
