/*
 * Ends the phone binding once the WeChat avatar upload finishes; either outcome passes the user to
 * onBindSuccess.
 */
package unnamed;

import com.iflytek.req.factory.bean.UploadPhotoRes;
import com.iflytek.xmmusic.xm.login.BindPhoneActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class WxAvatarUploadCallback implements UploadListener {
    private WxAvatarLoadListener owner;

    WxAvatarUploadCallback(WxAvatarLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onUploadSuccess(UploadPhotoRes res, BaseResultJson result) {
        // On success the server's picture replaces the user's avatar first. On failure the avatar
        // stays unchanged.
        this.owner.userInfo.avatar = res.getPic();
        BindPhoneActivity.onBindSuccess(this.owner.activity, this.owner.userInfo);
    }

    @Override
    public final void onUploadFailure(BaseResultJson result) {
        BindPhoneActivity.onBindSuccess(this.owner.activity, this.owner.userInfo);
    }
}
