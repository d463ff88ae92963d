/*
 * Starts password recovery by phone or by email, chosen by the isPhone extra given to start. A
 * phone number is validated and sent as a "messageSendPwd" request answered by ForgetCodeCallback.
 * An email is validated and sent as "forgetPwd" answered by ForgetCallback, and each mode has its
 * own submitting flag that only its own clear method resets. In phone mode a countdown handler
 * locks the send button, and nowTime lets a returning screen resume the seconds left. Back always
 * leads to the login screen.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;

import java.util.regex.Pattern;

import unnamed.DateUtils;
import unnamed.FaceUtils;
import unnamed.ForgetCallback;
import unnamed.ForgetCodeCallback;
import unnamed.ForgetCountdownHandler;
import unnamed.ForgetKeyListener;
import unnamed.AppServerClient;
import unnamed.KtvHelper;
import unnamed.LoadingDialog;
import unnamed.SignedRequest;

public class ForgetActivity extends TitleBaseActivity implements OnClickListener {
	private boolean emailSubmitting = false;
	private boolean phoneSubmitting = false;
	private EditText phoneEdit;
	private Button sendButton;
	private boolean isPhone;
	private LoadingDialog loadingDialog;
	/**
	 * Read and written from outside only through getCountdown and setCountdown.
	 */
	private int countdown = 90;// 倒计时
	private int nowTime = 0;
	private Handler countdownHandler = new ForgetCountdownHandler(this);

	// 以下静态方法供回调类访问界面状态
	public static int setCountdown(ForgetActivity activity, int countdown) {
		activity.countdown = countdown;
		return countdown;
	}

	public static LoadingDialog getLoadingDialog(ForgetActivity activity) {
		return activity.loadingDialog;
	}

	// 去掉文本中的非数字字符
	public static String extractDigits(ForgetActivity activity, String text) {
		// Removes every non-digit character, so "12-34 5" gives "12345"; null gives an empty
		// string.
		return text == null ? "" : Pattern.compile("[^0-9]").matcher(text).replaceAll("").trim();
	}

	public static boolean clearEmailSubmitting(ForgetActivity activity, boolean value) {
		activity.emailSubmitting = false;
		return false;
	}

	public static Button getSendButton(ForgetActivity activity) {
		return activity.sendButton;
	}

	public static boolean clearPhoneSubmitting(ForgetActivity activity, boolean value) {
		activity.phoneSubmitting = false;
		return false;
	}

	public static Handler getCountdownHandler(ForgetActivity activity) {
		return activity.countdownHandler;
	}

	public static int getCountdown(ForgetActivity activity) {
		return activity.countdown;
	}

	/**
	 * nowTime is the countdown remaining in seconds; zero or less means no countdown is resumed.
	 */
	public static void start(Context context, boolean isPhone, int nowTime) {
		Intent intent = new Intent(context, ForgetActivity.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("isPhone", isPhone);
		bundle.putInt("nowTime", nowTime);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate() {
		setContentView(R.layout.activity_forget);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			isPhone = bundle.getBoolean("isPhone");
			nowTime = bundle.getInt("nowTime");
		}
	}

	@Override
	protected void initViews() {
		initTitle();
		phoneEdit = (EditText) findViewById(R.id.editText1);
		sendButton = (Button) findViewById(R.id.send_button);
		FaceUtils.initClearText(this, R.id.editText1, R.id.img_clean);
	}

	@Override
	protected void initParams() {
		if (isPhone) {
			sendButton.setText(R.string.send);
			// A positive nowTime comes back from the code-entry screen. For example, 90 seconds
			// minus 30 elapsed gives 60, so the button is locked and the handler receives 60 as
			// the message code.
			if (nowTime > 0) {
				sendButton.setEnabled(false);
				sendButton.setBackgroundResource(R.drawable.bg_verifying);
				countdownHandler.sendEmptyMessage(nowTime);
			}
			// Cleared after use so the same value is not applied a second time.
			nowTime = 0;
		}
		// Created only once; a repeated initParams keeps the existing dialog.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(context);
		}
		rightButton.setVisibility(View.GONE);
		setTitle(isPhone ? getString(R.string.retrieve_passwd_phone) : getString(R.string.find_pass_key));
		phoneEdit.setHint(isPhone ? getString(R.string.phone_number) : getString(R.string.email_address));
		if (isPhone) {
			// Only phone mode restricts keys, through ForgetKeyListener; email mode keeps the
			// default input.
			phoneEdit.setKeyListener(new ForgetKeyListener(this));
		}
	}

	@Override
	protected void initListeners() {
		sendButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == sendButton) {
			String phone = phoneEdit.getText().toString();
			// Empty input is refused before either mode's format check.
			if (KtvHelper.isEmptyString(phone)) {
				FaceUtils.showToastResource(R.string.forget_account_empty);
			} else {
				if (isPhone) {
					if (!DateUtils.isValidPhone(phone)) {
						FaceUtils.showToastResource(R.string.please_enter_valid_phone);
					} else {
						// As in the email branch, the dialog shows on each valid tap, but a
						// request is sent only while the flag is false.
						loadingDialog.setMessage(getString(R.string.wait));
						loadingDialog.show();
						if (!phoneSubmitting) {
							phoneSubmitting = true;
							SignedRequest request = new SignedRequest("messageSendPwd");
							request.putString("phone", phone);
							// The callback is built with the submitted phone number.
							AppServerClient.send(request, new ForgetCodeCallback(this, phone));
						}
					}
				} else {
					if (!DateUtils.isValidEmail(phone)) {
						FaceUtils.showToastResource(R.string.please_enter_valid_email);
					} else {
						loadingDialog.setMessage(getString(R.string.email_password_sending));
						loadingDialog.show();
						if (!emailSubmitting) {
							emailSubmitting = true;
							SignedRequest request = new SignedRequest("forgetPwd");
							request.putString("email", phone);
							AppServerClient.send(request, new ForgetCallback(this));
						}
					}
				}
			}
		} else if (v == backButton) {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// Back always opens the login screen before closing, whatever screen started this one.
		XMLoginActivity.start(ForgetActivity.this);
		finish();
	}

	@Override
	protected String getTagForSunFlower() {
		return "忘记密码界面";
	}

}
