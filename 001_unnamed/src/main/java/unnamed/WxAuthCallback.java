package unnamed;

final class WxAuthCallback implements FetchCallback2 {
    private WeChatLogin controller;

    WxAuthCallback(WeChatLogin controller) {
        this.controller = controller;
    }

    @Override
    public final void onSuccess(String response) {
        // The token is stored on the controller before any listener check, so it is kept even when
        // no listener is set.
        controller.token = new WeChatToken(response);
        if (controller.listener != null) {
            // A match on either the access token or the open id counts as already bound and ends
            // in onFailed.
            if (WeChatLogin.isBound(controller, controller.token.accessToken) ||
                    WeChatLogin.isBound(controller, controller.token.openId)) {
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
