/*
 * Handles the WeChat user-info reply for WeChatLogin: a reply with an open id goes to onUserInfo,
 * while an empty open id and a failed fetch both go to onAlreadyBound.
 */
package unnamed;

import com.iflytek.login.weixin.WXUserInfoBean;

final class WxUserInfoFetchCallback implements TextFetchCallback {
    private WxUserInfoListener listener;
    private WeChatLogin controller;

    WxUserInfoFetchCallback(WeChatLogin controller, WxUserInfoListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(String response) {
        // The response is parsed even when no listener is set; in that case nothing is called.
        WXUserInfoBean wxUserInfoBean = new WXUserInfoBean(response);
        if (listener != null) {
            // Only a non-empty open id reaches onUserInfo, with a bean parsed again
            // from the same response.
            if (controller.isEmpty(wxUserInfoBean.getOpenid())) {
                listener.onAlreadyBound();
            } else {
                listener.onUserInfo(new WXUserInfoBean(response));
            }
        }
    }

    @Override
    public final void onFailure() {
        if (listener != null) listener.onAlreadyBound();
    }
}
