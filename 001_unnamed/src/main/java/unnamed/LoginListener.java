/*
 * Outcome of a Weixin login flow: success with the user info, or cancel.
 */
package unnamed;

import com.iflytek.login.weixin.WXUserInfoBean;

public interface LoginListener {

	public abstract void onSuccess(WXUserInfoBean userInfo);

	public abstract void onCancel();

}
