/*
 * Finishes XMLoginActivity on either login outcome. On success it first opens BindPhoneActivity
 * with the Weixin user info.
 */
package unnamed;

import com.iflytek.login.weixin.WXUserInfoBean;
import com.iflytek.xmmusic.xm.login.BindPhoneActivity;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;

public final class LoginNavigator implements LoginListener {
	private XMLoginActivity activity;

	public LoginNavigator(XMLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		this.activity.finish();
	}

	@Override
	public void onSuccess(WXUserInfoBean userInfo) {
		BindPhoneActivity.start(this.activity, userInfo);
		this.activity.finish();
	}

}
