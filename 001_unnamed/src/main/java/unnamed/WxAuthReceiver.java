/*
 * Turns WeChat authorization broadcasts into listener calls on WeChatLogin. An authorize action
 * starts the token request; the cancel, denied and failed actions map to onCancel, onDenied and
 * onFailed; any other action also gives onFailed.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torbevo.kalaok.utils.Const;

final class WxAuthReceiver extends BroadcastReceiver {
    private WeChatLogin controller;

    WxAuthReceiver(WeChatLogin controller) {
        this.controller = controller;
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        String action = intent.getAction();

        if ("wx_authorize".equals(action)) {
            String authCode = intent.getStringExtra("wx_code");
            // The received code is exchanged for an access token at the Weixin API, using the
            // configured app id and secret; the reply goes to WxAuthCallback.
            String url = String.format(
                    Const.weixinApiUrl + "/sns/oauth2/access_token?appid=%1$s&secret=%2$s&code=%3$s&grant_type=authorization_code",
                    ShareConfig.appId,
                    ShareConfig.appSecret,
                    authCode);
            new HttpTextFetcher(url, new WxAuthCallback(controller)).start();

        } else if ("wx_res_cancel".equals(action)) {
            if (controller.listener != null) controller.listener.onCancel();

        } else if ("wx_res_denied".equals(action)) {
            if (controller.listener != null) controller.listener.onDenied();

        } else if ("wx_res_failed".equals(action)) {
            if (controller.listener != null) controller.listener.onFailed();

        } else {
            if (controller.listener != null) controller.listener.onFailed();
        }

        // The controller's receiver is unregistered after any action, so each registration handles
        // a single broadcast.
        if (controller.receiver != null)
            controller.activity.unregisterReceiver(controller.receiver);
    }
}
