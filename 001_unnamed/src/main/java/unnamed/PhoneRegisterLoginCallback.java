/*
 * Handles the register reply: isSuccess parses the UserInfo from a code-100 body, switches the
 * session to that user and saves the credentials, keeping the server message on a non-100 code,
 * and onResult passes the outcome and that message to onRegisterResult.
 */
package unnamed;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.activitys.PhoneRegisterActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

public final class PhoneRegisterLoginCallback implements HttpResultCallback {
    private PhoneRegisterActivity activity;
    private String errorMessage;
    public PhoneRegisterLoginCallback(PhoneRegisterActivity phoneRegisterActivity) {
        this.activity = phoneRegisterActivity;
    }

    @Override
    public final void onResult(BaseResultJson response, boolean success, Object object) {
        PhoneRegisterActivity.onRegisterResult(this.activity, success, this.errorMessage);
    }

    @Override
    public final boolean isSuccess(BaseResultJson response) {
        // The message is reset on each call, so a null reply, an empty body, a null UserInfo or an
        // exception report failure with no message.
        this.errorMessage = null;
        if (response == null) {
            return false;
        }
        try {
            if (response.code != 100) {
                this.errorMessage = response.message;
                return false;
            }
            if (response.body != null) {
                UserInfo userInfo = JSON.parseObject(response.body, UserInfo.class);
                if (userInfo == null) {
                    return false;
                }
                // An existing login leads to checkNetworkThen; otherwise the new uid and token go
                // into the header and restoreSession runs; logoutAndNotify then runs in both
                // cases.
                if (FaceUtils.isLoggedIn()) {
                    PhoneRegisterActivity.checkNetworkThen(this.activity, this.activity.context);
                } else {
                    UserSession.postHeader.uid = String.valueOf(userInfo.uid);
                    UserSession.postHeader.utoken = userInfo.utoken;
                    PhoneRegisterActivity.restoreSession(this.activity);
                }
                FaceUtils.logoutAndNotify(this.activity.context);
                // The header is set again after the logout, and the current token is read before
                // setCurrentUser replaces the user so it can be restored below.
                UserSession.postHeader.uid = String.valueOf(userInfo.uid);
                UserSession.postHeader.utoken = userInfo.utoken;
                String string = UserSession.currentUser.utoken;
                UserSession.setCurrentUser(userInfo);
                // keep the previous token when the response carries none
                if (KtvHelper.isNullOrEmpty(userInfo.utoken)) {
                    UserSession.currentUser.utoken = string;
                }
                // The phone is saved under the email key and only the encrypted password is kept,
                // with any plain passwd entry removed.
                SharedPreferences.Editor editor = this.activity.getSharedPreferences("user_table", 0).edit();
                editor.putString("email", PhoneRegisterActivity.getPhoneNumber(this.activity));
                editor.remove("passwd").putString("passwdMd5", DateUtils.encryptPassword(PhoneRegisterActivity.getRegisterInfo(this.activity).password));
                editor.commit();
                PreferencesCache.getInstance().saveObject(userInfo);
                return true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    @Override
    public final boolean isCancelled() {
        PhoneRegisterActivity.setVerifying(this.activity, true);
        return this.activity.isFinish;
    }
}
