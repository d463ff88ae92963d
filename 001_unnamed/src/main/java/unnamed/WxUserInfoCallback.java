/*
 * Turns fetched WeChat user info into a WEIXIN bind request for BindWXAcitivy; onAlreadyBound
 * instead hides progress and shows a toast.
 */
package unnamed;

import com.iflytek.login.weixin.WXUserInfoBean;
import com.iflytek.xmmusic.xm.login.BindWXAcitivy;

public final class WxUserInfoCallback implements WxUserInfoListener {
    private BindWXAcitivy activity;

    public WxUserInfoCallback(BindWXAcitivy rootAct) {
        this.activity = rootAct;
    }

    @Override
    public final void onUserInfo(WXUserInfoBean userInfo) {
        // UserSession.currentUser must already be set, since its uid becomes the bind's user id
        // next to the WeChat openid and nickname.
        SnsBindInfo request = new SnsBindInfo("WEIXIN", String.valueOf(UserSession.currentUser.uid), userInfo.getOpenid(), "YES", userInfo.getNickname());
        BindWXAcitivy.bindWeixin(this.activity, request);

    }

    @Override
    public final void onAlreadyBound() {
        this.activity.dismissProgress();
        FaceUtils.showToast("微信用户信息获取失败");
    }
}
