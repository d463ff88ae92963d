/*
 * Receives WeChat SDK callbacks and turns each response into a broadcast limited to this app's
 * package, then closes itself. onCreate builds the API handle and passes it the launch intent, and
 * onNewIntent passes any later intent to the same handle. onResp does the work: it picks a
 * broadcast action from the response's error code and type, sends the broadcast, and finishes the
 * activity.
 */
package com.iflytek.login.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import unnamed.ShareConfig;

public class WXCallBackActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.api = WXAPIFactory.createWXAPI(this, ShareConfig.WEIXIN_APP_ID, true);
		this.api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent newIntent) {
		super.onNewIntent(newIntent);
		setIntent(newIntent);
		if (this.api != null)
			this.api.handleIntent(newIntent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
	}

	@Override
	public void onResp(BaseResp baseResp) {
		Intent broadcastIntent = new Intent();
		switch (baseResp.errCode) {
		case 0:
			// An auth response carries the authorization code in the "wx_code" extra. Any other
			// successful response is reported as a share success.
			if ((baseResp instanceof SendAuth.Resp)) {
				broadcastIntent.setAction("wx_authorize");
				broadcastIntent.putExtra("wx_code", ((SendAuth.Resp) baseResp).code);
			} else {
				broadcastIntent.setAction("wx_share_success");
			}
			break;
		case -2:
			broadcastIntent.setAction("wx_res_cancel");
			break;
		case -4:
			broadcastIntent.setAction("wx_res_denied");
			break;
		// Any error code not matched above, including ones added later, is reported as a failure.
		default:
			broadcastIntent.setAction("wx_res_failed");
		}
		// Binding the intent to this package keeps other apps from receiving the authorization
		// code or result.
		broadcastIntent.setPackage(getPackageName());
		sendBroadcast(broadcastIntent);
		// Each response ends this activity, so it does not stay on the back stack.
		finish();
	}
}
