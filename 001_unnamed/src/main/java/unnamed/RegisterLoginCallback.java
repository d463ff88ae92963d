/*
 * Handles the server reply to a registration that also logs the new user in. isSuccess parses the
 * reply, updates the shared UserSession, stores the account and keeps any server message in
 * errorMessage; onResult then hands the outcome and that message to RegisterActivity. isCancelled
 * marks the activity as registering on every call, then reports the activity's isFinish flag.
 */
package unnamed;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.activitys.RegisterActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

public final class RegisterLoginCallback implements HttpResultCallback {
    private RegisterActivity activity;
    private String errorMessage;

    public RegisterLoginCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isSuccess(BaseResultJson json) {
        // Reset on each call so a message from an earlier reply cannot reach onResult; it stays
        // null when the code is 100 but the body is missing or does not parse.
        errorMessage = null;
        boolean success = false;
        if (json != null) {
            try {
                // Only code 100 with a body that parses to a UserInfo returns true; another code
                // keeps the server's message, and an exception is printed and yields false.
                if (json.code == 100) {
                    if (json.body != null) {
                        UserInfo user = JSON.parseObject(json.body, UserInfo.class);
                        if (user != null) {
                            // With a room in the session, a logged-in user is checked again;
                            // otherwise the new uid and token go into the request header before
                            // the session check.
                            if (UserSession.hasRoom()) {
                                if (FaceUtils.isLoggedIn()) {
                                    RegisterActivity.checkLogin(activity, RegisterActivity.getContext(activity));
                                } else {
                                    UserSession.postHeader.uid = user.uid + "";
                                    UserSession.postHeader.utoken = user.utoken;
                                    RegisterActivity.checkSession(activity);
                                }
                            }
                            // After either branch, the uid and token are written to the header
                            // again, so later requests use this account.
                            FaceUtils.logoutAndNotify(RegisterActivity.getContext(activity));
                            // 保存用户名和密码: only the digest the server takes, never the password itself
                            UserSession.postHeader.uid = user.uid + "";
                            UserSession.postHeader.utoken = user.utoken;
                            UserSession.setCurrentUser(user);
                            SharedPreferences preferences = activity.getSharedPreferences(
                                    "user_table", 0);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("email", RegisterActivity.getEmail(activity));
                            // The removal and the new entry are both written by the single commit
                            // below.
                            editor.remove("passwd").putString("passwdMd5", DateUtils.encryptPassword(RegisterActivity.getPassword(activity)));
                            editor.commit();

                            PreferencesCache.getInstance().saveObject(user);
                            return true;
                        }
                    }
                } else {
                    this.errorMessage = json.message;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return success;
    }

    @Override
    public final void onResult(BaseResultJson result, boolean success, Object data) {
        RegisterActivity.onRegisterResult(activity, success, errorMessage);
    }

    @Override
    public final boolean isCancelled() {
        RegisterActivity.markRegistering(activity, true);
        return activity.isFinish;
    }
}
