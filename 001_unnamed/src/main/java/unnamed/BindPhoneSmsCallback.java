/*
 * Reacts to the reply of the bind-phone SMS code request: success starts the shared countdown, and
 * failure shows the server tip and resets the code button.
 */
package unnamed;

import com.iflytek.xmmusic.xm.login.BindPhoneActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class BindPhoneSmsCallback implements ResponseCallback {

    private BindPhoneActivity activity;
    public BindPhoneSmsCallback(BindPhoneActivity rootAct){
        this.activity = rootAct;
    }

    @Override
    public final void onSuccess(Object data, BaseResultJson result) {
        // Without an app setting there is no cooldown value, so no countdown starts.
        if(UserSession.getAppSetting() != null) {
            CountdownTimer.getInstance().start(UserSession.getAppSetting().getSmsSendCdForOrder());
        }

    }

    @Override
    public final boolean isAlive() {
        return this.activity.isFinishing();
    }

    @Override
    public final void onError(BaseResultJson result) {
       FaceUtils.showToast(result.clientForTip);
       BindPhoneActivity.resetCodeButton(this.activity);
    }
}
