/*
 * Drives WeChat authorization and user-info lookup for an activity. login checks that WeChat is
 * installed and supports a recent enough API, then sends an snsapi_userinfo auth request. It also
 * registers WxAuthReceiver for the authorize, cancel, denied and failed broadcasts, and stores the
 * listener on this object. fetchUserInfo needs token to be set; without one it reports
 * onAlreadyBound. With a token, it fetches the userinfo endpoint through HttpTextFetcher.
 */
package unnamed;

import android.app.Activity;
import android.content.IntentFilter;
import android.widget.Toast;

import com.iflytek.share.R;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.torbevo.kalaok.utils.Const;

public final class WeChatLogin {
    Activity activity;
    WxAuthReceiver receiver;
    AuthStateListener listener;
    WeChatToken token;

    boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public WeChatLogin(Activity activity) {
        this.activity = activity;
    }

    public final void login(AuthStateListener listener) {
        this.listener = listener;
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, ShareConfig.weixinAppId, true);
        iwxapi.registerApp(ShareConfig.weixinAppId);
        if (!iwxapi.isWXAppInstalled()) {
            Toast.makeText(activity, activity.getString(R.string.weixin_not_install), Toast.LENGTH_LONG).show();
        } else if (iwxapi.getWXAppSupportAPI() < 0x22000001) {
            Toast.makeText(activity, activity.getString(R.string.weixin_version_low), Toast.LENGTH_LONG).show();
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo";
            iwxapi.sendReq(req);
            // The receiver is built with this object as its owner and registered only after the
            // request has been sent.
            receiver = new WxAuthReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("wx_authorize");
            intentFilter.addAction("wx_res_cancel");
            intentFilter.addAction("wx_res_denied");
            intentFilter.addAction("wx_res_failed");
            activity.registerReceiver(receiver, intentFilter);
        }
    }

    public final void fetchUserInfo(WxUserInfoListener callback) {
        if (token == null) {
            callback.onAlreadyBound();
            return;
        }
        // Substitution is positional: %1$s takes the access token and %2$s the open id.
        new HttpTextFetcher(String.format(Const.weixinApiUrl + "/sns/userinfo?access_token=%1$s&openid=%2$s&lang=Zh-CN", new Object[]{token.accessToken, token.openId}), new WxUserInfoFetchCallback(this, callback)).start();
    }
}
