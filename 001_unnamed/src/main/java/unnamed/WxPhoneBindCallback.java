/*
 * Handles the reply to binding a phone number during WeChat login on BindPhoneActivity.
 */
package unnamed;

import com.iflytek.xmmusic.xm.login.BindPhoneActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

public final class WxPhoneBindCallback implements ResponseCallback {
    private BindPhoneActivity activity;
    public WxPhoneBindCallback(BindPhoneActivity rootObj) {
        this.activity = rootObj;
    }

    @Override
    public final void onSuccess(Object data, BaseResultJson result) {
        UserInfo userInfo = (UserInfo)data;
        // When isModUserInfo is 1 the WeChat avatar is loaded with the stored WeChat info and the
        // returned user; otherwise the user is saved to the session and the screen closes. Unlike
        // onError, this path leaves the progress dialog as it is.
        if(userInfo.isModUserInfo == 1) {
            BindPhoneActivity.loadWxAvatar(activity,BindPhoneActivity.getWxUserInfo(activity), userInfo);
        } else {
            UserSessionManager.saveUser(userInfo);
            this.activity.finish();
        }

    }

    @Override
    public final boolean isAlive() {
        return this.activity.isFinishing();
    }

    @Override
    public final void onError(BaseResultJson result) {
        this.activity.dismissProgress();
        FaceUtils.showToast(result.clientForTip);
    }
}
