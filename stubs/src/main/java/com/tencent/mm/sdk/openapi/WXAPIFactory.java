/*
 * Stand-in for the old WeChat SDK's WXAPIFactory (not served). The WeChat app is not on this
 * device, and the API it makes says so: not installed, no supported API level, nothing sent, and
 * no answer to hand on.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new NotInstalledApi();
    }

    private static class NotInstalledApi implements IWXAPI {

        @Override
        public boolean registerApp(String appId) {
            return false;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public int getWXAppSupportAPI() {
            return 0;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // There is no WeChat app to send to.
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            // Only the WeChat app sends answers, so no intent here carries one.
            return false;
        }
    }
}
