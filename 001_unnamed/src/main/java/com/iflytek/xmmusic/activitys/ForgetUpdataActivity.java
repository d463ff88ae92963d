/*
 * Handles the second step of phone password recovery, where the user enters the code sent to the
 * phone and a new password. The "messageCheck" request carries the phone number and code and is
 * answered by ForgetUpdatePwdCallback, which is built with the typed password. A second callback,
 * ForgetUpdateLoginCallback, is held in responseCallback and exposed through getResponseCallback.
 * Going back reopens ForgetActivity in phone mode with the seconds left on the code countdown.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.iflytek.xmmusic.R;

import unnamed.FaceUtils;
import unnamed.ForgetUpdateLoginCallback;
import unnamed.ForgetUpdatePwdCallback;
import unnamed.AppServerClient;
import unnamed.KtvHelper;
import unnamed.LoadingDialog;
import unnamed.HttpResultCallback;
import unnamed.SignedRequest;

public class ForgetUpdataActivity extends TitleBaseActivity implements OnClickListener {
	private String phone;// 手机号
	private String password;// 输入密码
	private int time;// 倒计时时间
	private boolean submitting;
	/**
	 * Set in onCreate and combined with time to work out how much of the countdown is left.
	 */
	private long startTime = 0;
	private EditText codeEdit;
	private EditText passwordEdit;
	private TextView phoneHint;
	private LoadingDialog loadingDialog;
	private Button submitButton;

	private HttpResultCallback responseCallback = new ForgetUpdateLoginCallback(this);

	// 以下静态方法供回调类访问界面状态
	public static String getPhone(ForgetUpdataActivity activity) {
		return activity.phone;
	}

	public static boolean clearSubmitting(ForgetUpdataActivity activity, boolean value) {
		activity.submitting = false;
		return false;
	}

	public static HttpResultCallback getResponseCallback(ForgetUpdataActivity activity) {
		return activity.responseCallback;
	}

	public static LoadingDialog getLoadingDialog(ForgetUpdataActivity activity) {
		return activity.loadingDialog;
	}

	public static String getPassword(ForgetUpdataActivity activity) {
		return activity.password;
	}

	public static void start(Context context, String phone, int time) {
		Intent intent = new Intent(context, ForgetUpdataActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("phone", phone);
		bundle.putInt("time", time);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate() {
		setContentView(R.layout.activity_forget_updata);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			phone = bundle.getString("phone");
			time = bundle.getInt("time");
		}
		// Built in onCreate, so the dialog exists before any click.
		loadingDialog = new LoadingDialog(context);
		startTime = System.currentTimeMillis();
	}

	@Override
	protected void initViews() {
		initTitle();
		submitButton = (Button) findViewById(R.id.send_button);
		passwordEdit = (EditText) findViewById(R.id.editText2);
		codeEdit = (EditText) findViewById(R.id.authNumber);
		FaceUtils.initClearText(this, R.id.authNumber, R.id.img_clean3);
		FaceUtils.initClearText(this, R.id.editText2, R.id.img_clean4);
		phoneHint = (TextView) findViewById(R.id.phone_hint);
		phoneHint.setText(String.format(getString(R.string.phone_hint), phone));
	}

	@Override
	protected void initParams() {
		rightButton.setVisibility(View.GONE);
		setTitle(getString(R.string.retrieve_passwd_phone));
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		// The seconds left are time minus whole elapsed seconds. For example, time 90 with 30500
		// ms elapsed gives 90 - 30 = 60. A result of zero or less makes ForgetActivity start
		// without a countdown.
		ForgetActivity.start(context, true, (int) (time - (System.currentTimeMillis() - startTime) / 1000));
		finish();
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			// The title back button goes through onBackPressed, so both paths carry the remaining
			// time back.
			onBackPressed();
		} else if (v == submitButton) {
			String code = codeEdit.getText().toString();
			if (KtvHelper.isEmptyString(code)) {
				FaceUtils.showToastResource(R.string.fill_out_the_check_code);
			} else {
				password = passwordEdit.getText().toString();
				// The password must be 6 to 20 characters inclusive; the code is only checked for
				// being non-empty.
				if (KtvHelper.isEmptyString(password) || password.length() < 6 || password.length() > 20) {
					FaceUtils.showToastResource(R.string.password_hint);
				} else {
					// The callback gets this tap's password, captured before the request is sent.
					final String oldpwd = password;
					// While submitting is true, taps do nothing until clearSubmitting runs. Here
					// the dialog is shown only for the tap that actually sends.
					if (!submitting) {
						submitting = true;
						loadingDialog.setMessage(getString(R.string.wait));
						loadingDialog.show();
						SignedRequest request = new SignedRequest("messageCheck");
						request.putString("phone", phone);
						request.putString("code", code);
						AppServerClient.send(request, new ForgetUpdatePwdCallback(this, oldpwd));
					}
				}
			}
		}
	}

	@Override
	protected String getTagForSunFlower() {
		return "修改密码界面";
	}
}
