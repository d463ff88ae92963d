/*
 * Passes Weixin user info results to WeixinLoginDialog. A received bean starts login with it, and
 * an already-bound result only hides the loading indicator.
 */
package unnamed;

import com.iflytek.login.weixin.WXUserInfoBean;

final class LoginCallbackAdapter implements WxUserInfoListener {
    private WeixinLoginDialog owner;

    LoginCallbackAdapter(WeixinLoginDialog owner) {
        super();
        this.owner = owner;
    }
	@Override
	public void onUserInfo(WXUserInfoBean wxBean) {
		WeixinLoginDialog.loginWithWeixin(owner, wxBean);
	}

	@Override
	public void onAlreadyBound() {
		owner.hideLoading();
	}

}
