/*
 * Handles the reply to a verification-code request on the card-binding screen. Success starts the
 * shared countdown; an error shows the server's tip and resets the bind button.
 */
package unnamed;

import com.iflytek.memcard.BindMemCardActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 获取验证码回调，获取成功后开启倒计时
 */
public final class BindCardRequestCallback implements ResponseCallback {
    private BindMemCardActivity activity;

    public BindCardRequestCallback(BindMemCardActivity act) {
        activity = act;
    }

    @Override
    public final void onSuccess(Object result, BaseResultJson resultJson) {
        // The countdown length comes from the app setting, so without settings no countdown runs
        // and the button is not locked by it.
        if (UserSession.getAppSetting() != null) {
            CountdownTimer.getInstance().start(UserSession.getAppSetting().getSmsSendCdForOrder());
        }
    }

    @Override
    public final boolean isAlive() {
        return activity.isFinishing();
    }

    @Override
    public final void onError(BaseResultJson resultJson) {
        // The error tip is toasted before the button is reset, so the user can request a code
        // again.
        FaceUtils.showToast(resultJson.clientForTip);
        BindMemCardActivity.resetBindButton(activity);
    }
}
