/*
 * Phone-number binding screen for a WeChat login: it takes a WXUserInfoBean from the
 * "wxUserInfoKey" extra, lets the user request an SMS code, then submits phone, code and WeChat
 * identity in a UserBindRequest. Both requests run through AppUtils.resolveCall and report to
 * BindPhoneSmsCallback and WxPhoneBindCallback, which reach back into the activity through the
 * static accessors and helpers such as resetCodeButton, loadWxAvatar and onBindSuccess. initViews
 * points CountdownTimer's singleton listener at this screen.
 */
package com.iflytek.xmmusic.xm.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.iflytek.login.weixin.WXUserInfoBean;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.torbevo.kalaok.entitys.UserInfo;

import unnamed.AppUtils;
import unnamed.WxAvatarLoadListener;
import unnamed.CountdownCallback;
import unnamed.CountdownTimer;
import unnamed.DateUtils;
import unnamed.FaceUtils;
import unnamed.KtvHelper;
import unnamed.ImageLoaderHelper;
import unnamed.MessageSendRequest;
import unnamed.PhoneTextWatcher;
import unnamed.BindPhoneSmsCallback;
import unnamed.WxPhoneBindCallback;
import unnamed.UserBindRequest;
import unnamed.UserSessionManager;

/**
 * @desc 手机号绑定页面
 */
public class BindPhoneActivity extends AbsTitleActivity implements
		View.OnClickListener {
	private EditText phoneEdit;
	private EditText codeEdit;
	private ImageView phoneClearView;
	private ImageView codeClearView;
	private Button getCodeButton;
	private Button submitButton;
	private WXUserInfoBean wxUserInfo;

	public static Button getGetCodeButton(BindPhoneActivity instance) {
		return instance.getCodeButton;
	}

	/**
	 * Loads the WeChat head image with a small default drawable; WxAvatarLoadListener receives the
	 * result together with userInfo.
	 */
	public static void loadWxAvatar(BindPhoneActivity instance,
			WXUserInfoBean wxUserInfo,
			UserInfo userInfo) {
		ImageLoaderHelper.getInstance().loadImage(
				wxUserInfo.getHeadimgurl(), R.drawable.default_avartar_small,
				new WxAvatarLoadListener(instance, userInfo));
	}

	/**
	 * Saves the user locally before opening WxEditUserInfoActivity, then hides the progress dialog
	 * and closes this page.
	 */
	public static void onBindSuccess(BindPhoneActivity instance,
			UserInfo userInfo) {
		// 本地保存
		UserSessionManager.saveUser(userInfo);

		WxEditUserInfoActivity.start3(instance, userInfo);

		instance.dismissProgress();
		instance.finish();
	}

	public static EditText getCodeEdit(BindPhoneActivity instance) {
		return instance.codeEdit;
	}

	public static Button getSubmitButton(BindPhoneActivity instance) {
		return instance.submitButton;
	}

	public static WXUserInfoBean getWxUserInfo(BindPhoneActivity instance) {
		return instance.wxUserInfo;
	}

	@Override
	protected final void initViews(View view) {
		phoneEdit = (EditText) view.findViewById(R.id.phoneEdit);
		codeEdit = (EditText) view.findViewById(R.id.codeEdit);
		phoneClearView = (ImageView) view.findViewById(R.id.phoneClearView);
		codeClearView = (ImageView) view.findViewById(R.id.codeClearView);
		getCodeButton = (Button) view.findViewById(R.id.getCodeButton);
		submitButton = (Button) view.findViewById(R.id.submitButton);
		// Submit starts disabled; this class never re-enables it itself and only exposes it
		// through getSubmitButton.
		submitButton.setEnabled(false);

		bindClearButton(phoneEdit, phoneClearView);
		bindClearButton(codeEdit, codeClearView);

		getCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		codeClearView.setOnClickListener(this);
		phoneClearView.setOnClickListener(this);

		// Sets the listener on the shared CountdownTimer singleton, so countdown updates go to
		// this instance and replace any earlier listener.
		CountdownTimer.getInstance().listener = new CountdownCallback(this);

		// getExtras() is non-null when the page is opened through start(), which always supplies a
		// Bundle; with no extras this line throws NullPointerException.
		wxUserInfo = (WXUserInfoBean) getIntent().getExtras().getSerializable(
				"wxUserInfoKey");

	}

	/**
	 * Used for both the phone and the code field; PhoneTextWatcher gets each edit text with its
	 * clear icon.
	 */
	private void bindClearButton(EditText phoneEdit, ImageView phoneClearView) {
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this, phoneEdit,
				phoneClearView));
	}

	/**
	 * Restores the code button's label and enables it again, undoing what a getCodeButton click
	 * does.
	 */
	public static void resetCodeButton(BindPhoneActivity instance) {
		instance.getCodeButton.setText(instance.getString(R.string.get_code));
		instance.getCodeButton.setEnabled(true);
	}

	public static void start(Activity activity, WXUserInfoBean wxUserInfo) {
		Intent intent = new Intent(activity, BindPhoneActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("wxUserInfoKey", wxUserInfo);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v == getCodeButton) {
			// Rapid repeat taps, as judged by DateUtils.isFastDoubleClick, are dropped.
			if (DateUtils.isFastDoubleClick()) {
				return;
			}
			String phoneNumber = phoneEdit.getText().toString();
			if (!BindPhoneActivity.validatePhone(phoneNumber)) {
				return;
			}
			// The button is disabled before the async request so another tap cannot send a second
			// SMS while the first is pending.
			getCodeButton.setEnabled(false);
			getCodeButton.setText(getString(R.string.getting_code));
			AppUtils.resolveCall(new MessageSendRequest(phoneNumber))
					.executeAsync(new BindPhoneSmsCallback(this));
		} else if (v == submitButton) {
			if (DateUtils.isFastDoubleClick()) {
				return;
			}
			String phoneNumber = phoneEdit.getText().toString();
			String codeNumber = codeEdit.getText().toString();
			// The code is checked only when the phone is valid, so at most one toast appears per
			// tap.
			boolean check = BindPhoneActivity.validatePhone(phoneNumber);
			boolean check1 = false;
			if (check) {
				// 验证码不能为空
				if (KtvHelper.isNullOrEmpty(codeNumber)) {
					FaceUtils.showToastResource(R.string.verify_code_empty);
				} else {
					check1 = true;
				}
			}
			if (check && check1) {
				showProgressById(R.string.waiting);

				// Sends the literal type "WEIXIN" with openid, sex and nickname from the WeChat
				// info, so wxUserInfo must be non-null here.
				AppUtils.resolveCall(new UserBindRequest("WEIXIN", this.wxUserInfo.getOpenid(), 
						this.wxUserInfo.getSex(), this.wxUserInfo.getNickname(),
						phoneNumber, codeNumber)).executeAsync(new WxPhoneBindCallback(this));
			}
		} else if (v == codeClearView) {
			codeEdit.setText("");
		} else if (v == phoneClearView) {
			phoneEdit.setText("");
		}
	}

	/**
	 * An empty number gets a fixed toast and a malformed one a resource toast; both return false.
	 */
	private static boolean validatePhone(String phoneNumber) {
		if (KtvHelper.isNullOrEmpty(phoneNumber)) {
			FaceUtils.showToast("请填写手机号！");
			return false;
		} else if (!DateUtils.isMobileNumber(phoneNumber)) {
			FaceUtils.showToastResource(R.string.tips_phone_error);
			return false;
		}
		return true;
	}

	@Override
	protected final int getContentLayoutId() {
		return R.layout.xm_activity_phone_bind;
	}

	@Override
	protected final String getTitleText() {
		return "手机号绑定";
	}

	@Override
	protected final String getPageName() {
		return "手机号绑定";
	}
}
