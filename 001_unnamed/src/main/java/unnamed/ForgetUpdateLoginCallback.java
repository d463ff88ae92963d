/*
 * Finishes the password-reset flow by logging in with the new password: on a code-100 reply
 * isSuccess sends a signed login request, and if that succeeds it puts the user in the session,
 * the user_table preferences and the preferences cache; onResult then closes the activity or shows
 * a relogin failure toast.
 */
package unnamed;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.activitys.ForgetUpdataActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

public final class ForgetUpdateLoginCallback implements HttpResultCallback {
    private ForgetUpdataActivity activity;
    public ForgetUpdateLoginCallback(ForgetUpdataActivity forgetUpdataActivity) {
        this.activity = forgetUpdataActivity;
    }

    @Override
    public final void onResult(BaseResultJson response, boolean success, Object object) {
        ForgetUpdataActivity.clearSubmitting(this.activity, false);
        // The submitting flag is cleared even when the activity has already finished, but the
        // dialog and toast are skipped then.
        if (this.activity.isFinish) {
            return;
        }
        ForgetUpdataActivity.getLoadingDialog(this.activity).dismiss();
        if (success) {
            this.activity.finish();
        } else {
            FaceUtils.showToastResource(R.string.relogin_failed);
        }
    }

    // after the password was changed, logs in again with the new one
    @Override
    public final boolean isSuccess(BaseResultJson response) {
        boolean bl;
        if (response.code == 100) {
            // The login uses the send overload that returns the reply directly, so the session is
            // stored before onResult runs.
            SignedRequest signedRequest = new SignedRequest("login");
            signedRequest.putString("phone", ForgetUpdataActivity.getPhone(this.activity));
            signedRequest.putString("passwd", DateUtils.encryptPassword(ForgetUpdataActivity.getPassword(this.activity)));
            // The current room's ktvCode is added only when a room is set.
            if (UserSession.hasRoom()) {
                signedRequest.putString("ktvCode", UserSession.currentRoom.ktvCode);
            }
            BaseResultJson baseResultJson = AppServerClient.send(signedRequest);
            // A null reply, a code other than 100, a body that parses to null or any exception
            // while parsing or saving all report failure.
            if (baseResultJson == null) {
                bl = false;
            } else if (baseResultJson.code != 100) {
                bl = false;
            } else {
                try {
                    UserInfo userInfo = JSON.parseObject(baseResultJson.body, UserInfo.class);
                    if (userInfo == null) {
                        return false;
                    }
                    // The shared post header gets the new uid and token so it matches the user set
                    // next.
                    UserSession.postHeader.uid = String.valueOf(userInfo.uid);
                    UserSession.postHeader.utoken = userInfo.utoken;
                    UserSession.setCurrentUser(userInfo);
                    SharedPreferences.Editor editor = this.activity.getSharedPreferences("user_table", 0).edit();
                    editor.putString("email", ForgetUpdataActivity.getPhone(this.activity));
                    // Any plain passwd entry is removed and only the encrypted form is kept,
                    // alongside the phone under the email key and mode local.
                    editor.remove("passwd").putString("passwdMd5", DateUtils.encryptPassword(ForgetUpdataActivity.getPassword(this.activity)));
                    editor.putString("mode", "local");
                    editor.commit();
                    PreferencesCache.getInstance().saveObject(userInfo);
                    bl = true;
                } catch (Exception exception) {
                    bl = false;
                }
            }
        } else {
            // This branch runs only for a code other than 100, so the result is false.
            bl = response.code == 100;
        }
        return bl;
    }

    @Override
    public final boolean isCancelled() {
        return this.activity.isFinish;
    }
}
