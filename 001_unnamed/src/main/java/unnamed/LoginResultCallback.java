package unnamed;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.activitys.LoginActivity;
import com.iflytek.xmmusic.activitys.LoginActivity.ELoginType;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

/**
 * Ends a sign-in from the login screen, with an account and password or with a QQ or Weibo
 * account. On success the returned user becomes the session's user and is cached.
 */
public final class LoginResultCallback implements HttpResultCallback {
    private LoginActivity activity;
    private ELoginType type;
    private String errorMessage;

    public LoginResultCallback(LoginActivity activity, ELoginType type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final boolean isSuccess(BaseResultJson json) {
        errorMessage = null;
        if (json.code != 100) {
            errorMessage = json.message;
            return false;
        }
        UserInfo user = json.body == null ? null : JSON.parseObject(json.body, UserInfo.class);
        if (user == null) {
            return false;
        }
        UserSession.postHeader.uid = user.uid + "";
        UserSession.postHeader.utoken = user.utoken;
        UserSession.setCurrentUser(user);
        LoginActivity.saveAccountUid(activity, type);
        if (type == ELoginType.LOCAL_LOGIN) {
            // The account and the password's digest are kept for the next automatic sign-in.
            SharedPreferences.Editor editor = activity.getSharedPreferences("user_table", 0).edit();
            editor.putString("email", LoginActivity.getAccount(activity));
            editor.remove("passwd").putString("passwdMd5", DateUtils.encryptPassword(LoginActivity.getPassword(activity)));
            editor.commit();
        }
        PreferencesCache.getInstance().saveObject(user);
        return true;
    }

    @Override
    public final void onResult(BaseResultJson result, boolean success, Object data) {
        LoginActivity.handleBindResult(activity, success, errorMessage);
    }

    @Override
    public final boolean isCancelled() {
        return activity.isFinishing();
    }
}
