/*
 * Receives the reply to the WeChat code-for-token request. The reply is parsed into a WeChatToken
 * stored on the WeChatLogin controller, and the controller's listener then gets onNeedBind or
 * onFailed.
 */
package unnamed;

final class WxAuthCallback implements TextFetchCallback {
    private WeChatLogin controller;

    WxAuthCallback(WeChatLogin controller) {
        this.controller = controller;
    }

    @Override
    public final void onSuccess(String response) {
        // The token is stored even when no listener is set or its fields are empty.
        controller.token = new WeChatToken(response);
        if (controller.listener != null) {
            // An empty access token or open id ends in onFailed.
            if (controller.isEmpty(controller.token.accessToken) ||
                    controller.isEmpty(controller.token.openId)) {
                controller.listener.onFailed();
            } else {
                controller.listener.onNeedBind();
            }
        }
    }

    @Override
    public final void onFailure() {
        if (controller.listener != null) controller.listener.onFailed();
    }
}
