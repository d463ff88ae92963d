package unnamed;

import com.iflytek.login.weixin.WXUserInfoBean;

/**
 * With the WeChat user's info fetched, logs in with that WeChat account; a failed fetch only hides
 * the loading and says so.
 */
final class WeixinUserInfoCallback implements WxUserInfoListener {
    private WeixinLoginDialog dialog;

    WeixinUserInfoCallback(WeixinLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onUserInfo(WXUserInfoBean wxUserInfo) {
        WeixinLoginDialog.loginWithWeixin(dialog, wxUserInfo);
    }

    @Override
    public final void onAlreadyBound() {
        dialog.hideLoading();
        FaceUtils.showToast("微信用户信息获取失败");
    }
}
