/*
 * Receives WxUserInfoFetchCallback's outcome: the parsed user info, or onAlreadyBound.
 */
package unnamed;

import com.iflytek.login.weixin.WXUserInfoBean;

public interface WxUserInfoListener {
    void onUserInfo(WXUserInfoBean wxUserInfo);

    void onAlreadyBound();
}
