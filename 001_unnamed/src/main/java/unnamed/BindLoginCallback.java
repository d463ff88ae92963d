/*
 * Finishes a card binding for a user who was not logged in. The UserInfo from the login reply
 * becomes the session user, and the flow then goes either to profile editing or to the normal
 * bind-success path.
 */
package unnamed;

import com.iflytek.memcard.BindMemCardActivity;
import com.iflytek.memcard.MemCardBean;
import com.iflytek.memcard.UnbindMemCardActivity;
import com.iflytek.xmmusic.xm.login.EditUserInfoActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

/**
 * 绑定会员卡登录回调，绑定成功并且登录成功
 */
public final class BindLoginCallback implements ResponseCallback {
    private BindMemCardActivity activity;
    private MemCardBean         card;

    public BindLoginCallback(BindMemCardActivity act, MemCardBean data) {
        activity = act;
        card = data;
    }

    @Override
    public final void onSuccess(Object result, BaseResultJson resultJson) {
        UserInfo userInfo = (UserInfo) result;
        activity.dismissProgress();
        // The user is saved before the branch, so both paths run with the new session user stored.
        UserSessionManager.saveUser(userInfo);

        // When isModUserInfo is 1, the unbind screen and then the profile editor are started and
        // this activity finishes; any other value goes through onBindSuccess.
        if (userInfo.isModUserInfo == 1) {
            UnbindMemCardActivity.start(activity, card);
            EditUserInfoActivity.start(activity, userInfo);
            activity.finish();
        } else {
            BindMemCardActivity.onBindSuccess(activity, card);
        }
    }

    @Override
    public final boolean isAlive() {
        return activity.isFinishing();
    }

    @Override
    public final void onError(BaseResultJson resultJson) {
        // On error the progress dialog is dismissed and a fixed login-failed toast is shown; the
        // binding itself is not retried here.
        activity.dismissProgress();
        FaceUtils.showToast("登录失败");
    }
}
