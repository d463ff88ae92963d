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

/**
 * Receives WeChat SDK callbacks and rebroadcasts each result as a broadcast to this app, then
 * closes itself.
 */
public class WXCallBackActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.api = WXAPIFactory.createWXAPI(this, ShareConfig.WEIXIN_APP_ID, true);
		this.api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent paramIntent) {
		super.onNewIntent(paramIntent);
		// Replaces the stored intent so later getIntent calls see the newest callback, not the one
		// that launched the activity.
		setIntent(paramIntent);
		if (this.api != null)
			this.api.handleIntent(paramIntent, this);
	}

	@Override
	public void onReq(BaseReq paramBaseReq) {
	}

	@Override
	public void onResp(BaseResp baseResp) {
		Intent settingi = new Intent();
		// errCode 0 is success, and -2 and -4 get their own actions. Every other code is reported
		// as failed.
		switch (baseResp.errCode) {
		case 0:
			// Only auth responses carry a code. Any other success is reported as a share success.
			if ((baseResp instanceof SendAuth.Resp)) {
				settingi.setAction("wx_authorize");
				settingi.putExtra("wx_code", ((SendAuth.Resp) baseResp).code);
			} else {
				settingi.setAction("wx_share_success");
			}
			break;
		case -2:
			settingi.setAction("wx_res_cancel");
			break;
		case -4:
			settingi.setAction("wx_res_denied");
			break;
		default:
			settingi.setAction("wx_res_failed");
		}
		// Limits delivery to receivers in this app's package.
		settingi.setPackage(getPackageName());
		sendBroadcast(settingi);
		finish();
	}
}
