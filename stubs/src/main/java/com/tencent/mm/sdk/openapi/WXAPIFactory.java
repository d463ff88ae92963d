/*
 * Stand-in for the old WeChat SDK's WXAPIFactory (not served). The WeChat app is not on this
 * device, and the API it makes says so: not installed, no supported API level, nothing sent. Only
 * a test's own call sets installed, and then requests count as handed to WeChat (whose answer the
 * test brings). An answer that reaches the app's callback activity is handed on as the SDK does:
 * read from the extras of the intent (command type, error code, sign-in code) and passed to onResp.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {

    /** Whether the WeChat app is on the device; false unless a test sets it. */
    public static boolean installed;

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new NotInstalledApi();
    }

    private static class NotInstalledApi implements IWXAPI {

        @Override
        public boolean registerApp(String appId) {
            return installed;
        }

        @Override
        public boolean isWXAppInstalled() {
            return installed;
        }

        @Override
        public int getWXAppSupportAPI() {
            // 0x22000001 is the first API level with sign-in.
            return installed ? 0x22000001 : 0;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Without the WeChat app there is nothing to send to.
            return installed;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            // The SDK's command types: 1 sign-in, 2 message sent to WeChat. Other intents carry
            // no answer.
            int command = intent == null ? 0 : intent.getIntExtra("_wxapi_command_type", 0);
            BaseResp resp;
            if (command == 1) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra("_wxapi_sendauth_resp_token");
                resp = auth;
            } else if (command == 2) {
                resp = new SendMessageToWX.Resp();
            } else {
                return false;
            }
            resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", 0);
            handler.onResp(resp);
            return true;
        }
    }
}
