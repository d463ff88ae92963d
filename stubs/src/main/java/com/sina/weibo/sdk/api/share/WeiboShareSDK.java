/*
 * Stand-in for the Weibo SDK's WeiboShareSDK (not served). The Weibo app is not on this device, and
 * the API it makes says so: nothing registers, a share answers at once through the listener's
 * onWeiboException, and there is no answer to hand on.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class WeiboShareSDK {

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new NotInstalledApi();
    }

    private static class NotInstalledApi implements IWeiboShareAPI {

        @Override
        public boolean registerApp() {
            return false;
        }

        @Override
        public boolean sendRequest(Activity activity, BaseRequest request, AuthInfo authInfo,
                String token, WeiboAuthListener listener) {
            listener.onWeiboException(new WeiboException("Weibo is not installed"));
            return false;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            // Only the Weibo app sends answers, so no intent here carries one.
            return false;
        }
    }
}
