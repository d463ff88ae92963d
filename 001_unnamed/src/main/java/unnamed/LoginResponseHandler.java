/*
 * Handles the server's reply to a Weixin login, hiding the loading indicator first in every case.
 * Code 100 saves the returned user and reports success, code 151 passes the Weixin profile on
 * instead, and errors show the server's tip text as a toast.
 */
package unnamed;

import com.iflytek.login.weixin.WXUserInfoBean;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

final class LoginResponseHandler implements ResponseCallback {
    private WeixinLoginDialog owner;
    private WXUserInfoBean wxUser;

    LoginResponseHandler(WeixinLoginDialog owner, WXUserInfoBean wxUser) {
        this.owner = owner;
        this.wxUser = wxUser;
    }
	@Override
	public void onSuccess(final Object obj, final BaseResultJson info) {
		UserInfo user = (UserInfo) obj;
		owner.hideLoading();
		// Any code other than 100 or 151 does nothing beyond hiding the loading indicator.
		if (info.code == 100) {
			UserSessionManager.saveUser(user);
			WeixinLoginDialog.notifyLoginSuccess(owner, user);
		} else if (info.code == 151) {
			WeixinLoginDialog.notifyWeixinUserInfo(owner, wxUser);
		}

	}

	@Override
	public boolean isAlive() {
		return owner.activity.isFinishing();
	}

	@Override
	public void onError(BaseResultJson error) {
		owner.hideLoading();
		FaceUtils.showToast(error.clientForTip);
	}

}
