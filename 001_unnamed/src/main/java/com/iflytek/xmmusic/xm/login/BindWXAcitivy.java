/*
 * WeChat binding prompt: the skip view closes the page, and the bind view starts a WeChatLogin
 * with a WxBindCallback. onWeixinAuthed shows progress and fetches the WeChat user info through
 * WxUserInfoCallback, and bindWeixin sends an SnsBindRequest with the given info to
 * WxBindResultCallback. These static helpers take the activity as a parameter so the callbacks can
 * act on it.
 */
package com.iflytek.xmmusic.xm.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;

import unnamed.AppUtils;
import unnamed.SnsBindInfo;
import unnamed.SnsBindRequest;
import unnamed.WeChatLogin;
import unnamed.WxBindCallback;
import unnamed.WxBindResultCallback;
import unnamed.WxUserInfoCallback;

/**
 *
 * @desc 绑定微信
 */
public class BindWXAcitivy extends AbsTitleActivity implements View.OnClickListener {

	/**
	 * Sends the binding request for the given WeChat info; WxBindResultCallback handles the result.
	 */
	public static void bindWeixin(BindWXAcitivy instance,
			SnsBindInfo bindInfo) {
		AppUtils.resolveCall(new SnsBindRequest(bindInfo))
				.executeAsync(new WxBindResultCallback(instance));
	}

	/**
	 * Shows a progress dialog before the user-info fetch; this method never dismisses it.
	 */
	public static void onWeixinAuthed(BindWXAcitivy instance,
			WeChatLogin weChat) {
		instance.showProgressById(R.string.waiting);
		weChat.fetchUserInfo(new WxUserInfoCallback(instance));
	}

	@Override
	protected final void initViews(View view) {
		view.findViewById(R.id.bindWxView).setOnClickListener(this);
		view.findViewById(R.id.noBindView).setOnClickListener(this);
	}

	public static void start(Context activity) {
		Intent intent = new Intent(activity, BindWXAcitivy.class);
		activity.startActivity(intent);
	}

	@Override
	protected final int getContentLayoutId() {
		return R.layout.xm_activity_bind_weixin;
	}

	@Override
	protected final String getTitleText() {
		return "绑定微信";
	}

	@Override
	protected final String getPageName() {
		return "绑定微信";
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.noBindView) {
			finish();
		} else if (v.getId() == R.id.bindWxView) {
			// The same WeChatLogin instance performs the login and is handed to the callback.
			final WeChatLogin weChat = new WeChatLogin(this);
			weChat.login(new WxBindCallback(this, weChat));
		}

	}
}
