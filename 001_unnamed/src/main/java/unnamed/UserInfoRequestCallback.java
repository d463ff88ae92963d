/*
 * Request callback for loading user info. Both outcomes first dismiss the activity's progress
 * indicator. Success then passes the UserInfo to the holder's listener, while an error only shows
 * the server's tip as a toast and does not notify the listener.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

public final class UserInfoRequestCallback implements ResponseCallback {
    private LoginCallbackHolder holder;
    private AbsTitleActivity activity;

    public UserInfoRequestCallback(LoginCallbackHolder callbackHolder, AbsTitleActivity activity) {
        holder = callbackHolder;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data, BaseResultJson resultJson) {
        UserInfo userInfo = (UserInfo) data;
        // activity must be non-null here, since dismissProgress is called without a check.
        activity.dismissProgress();
        if (holder.listener != null) {
            holder.listener.onLoginSuccess(userInfo);
        }
    }

    @Override
    public final boolean isAlive() {
        return activity == null || activity.isFinishing();
    }

    @Override
    public final void onError(BaseResultJson resultJson) {
        activity.dismissProgress();
        FaceUtils.showToast(resultJson.clientForTip);
    }
}
