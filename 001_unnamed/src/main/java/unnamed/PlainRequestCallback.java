/*
 * Request callback that passes the outcome to the LoginStatusListener held in the shared
 * LoginCallbackHolder. On success it calls onLoginStart. On error it shows the server's tip as a
 * toast and calls onLoginFailed. When the holder has no listener, only the toast happens.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class PlainRequestCallback implements ResponseCallback {
    private LoginCallbackHolder holder;
    private AbsTitleActivity activity;

    public PlainRequestCallback(LoginCallbackHolder callbackHolder, AbsTitleActivity activity) {
        holder = callbackHolder;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data, BaseResultJson resultJson) {
        BaseResultJson baseResultJson = (BaseResultJson) data;
        if (holder.listener != null) {
            holder.listener.onLoginStart();
        }
    }

    @Override
    public final boolean isAlive() {
        return activity == null || activity.isFinishing();
    }

    @Override
    public final void onError(BaseResultJson resultJson) {
        FaceUtils.showToast(resultJson.clientForTip);
        if (holder.listener != null) {
            holder.listener.onLoginFailed();
        }
    }
}
