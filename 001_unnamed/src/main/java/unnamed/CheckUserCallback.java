package unnamed;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.activitys.RegisterActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

/**
 * Reply to the user check after registering: a returned user becomes the current user and the
 * room is checked again; the register screen is told the result either way.
 */
public final class CheckUserCallback implements HttpResultCallback {
    private RegisterActivity activity;
    private String errorMessage;

    public CheckUserCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(BaseResultJson response, boolean success, Object userData) {
        if (success) {
            RegisterActivity.checkSession(activity);
        }
        RegisterActivity.onRegisterResult(activity, success, errorMessage);
    }

    /**
     * Code 100 with a user in the body succeeds; that user is stored as the current one, keeping
     * the previous token when the reply carries none.
     */
    @Override
    public final boolean isSuccess(BaseResultJson response) {
        errorMessage = null;
        if (response == null) {
            return false;
        }
        if (response.code != 100) {
            errorMessage = response.message;
            return false;
        }
        UserInfo userInfo = response.body == null ? null : JSON.parseObject(response.body, UserInfo.class);
        if (userInfo == null) {
            return false;
        }
        String token = UserSession.currentUser.utoken;
        UserSession.setCurrentUser(userInfo);
        if (KtvHelper.isNullOrEmpty(userInfo.utoken)) {
            UserSession.currentUser.utoken = token;
        }
        PreferencesCache.getInstance().saveObject(userInfo);
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return activity.isFinish;
    }
}
