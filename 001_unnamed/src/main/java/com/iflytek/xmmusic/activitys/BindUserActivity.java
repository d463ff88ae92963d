/*
 * Binds an email address or a phone number to the current user across screens chosen by bindMode.
 * State 0 enters an email, 1 offers the known email or a restart, 2 enters a phone number, and 3
 * enters the code sent to that number. onCreate picks bindMode and the layout from the intent
 * extras, and initViews finds that layout's views. onClick validates input and sends a signed
 * request through AppServerClient (bindEmail, messageSend or bindPhone), sharing one loading
 * dialog, with a callback object for each reply. Static accessors give other classes access to
 * private fields.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.ui.action.KtvContestDetailActivity;

import java.util.regex.Pattern;

import unnamed.BindSuccessCallback;
import unnamed.ChangePhoneCallback;
import unnamed.CountdownHandler;
import unnamed.DateUtils;
import unnamed.FaceUtils;
import unnamed.AppServerClient;
import unnamed.KtvHelper;
import unnamed.LoadingDialog;
import unnamed.RegisterPopup;
import unnamed.SignedRequest;
import unnamed.UserSearchItemClickListener;
import unnamed.UserSearchTextWatcher;
import unnamed.UserSession;
import unnamed.VerifyCodeCallback;

public class BindUserActivity extends TitleBaseActivity implements View.OnClickListener {

	/** 记录当前绑定的是邮箱还是手机号 **/
	private boolean isBindEmail = false;

	/** 绑定输入手机号 **/
	private static final int BIND_SUBMIT_PHONE = 0;
	/** 绑定输入验证码 **/
	private static final int BIND_SUBMIT_CODE = 2;
	/** 绑定弹出提示框,包含覆盖和换绑 **/
	private static final int BIND_SHOW_POPUP = 1;

	/** 用于记录绑定手机过程中的不同的状态 **/
	private int bindMode = 0;

	/** 正在输入的手机号 **/
	private String phoneNumber = null;

	/**
	 * Password handed in through the extras. It is sent when the known email is bound from the
	 * choice screen.
	 */
	private String password = null;

	/** 倒计时计数 **/
	private int countdown = 0;

	/** 待绑定的邮箱 **/
	private EditText phoneInput;

	private ImageView clearIcon; // 清除邮箱

	/** 点击清除按钮弹出来的邮箱列表 **/
	private RegisterPopup emailPanel;

	/** 验证码输入框 **/
	private EditText codeInput;

	private EditText passwordInput;

	/** 上级页面传递过来的手机号，同时这个也是当前绑定的号 **/
	private EditText lockedPhoneInput;

	/** 提交按钮 **/
	private Button submitButton;

	/** 绑定成功后的提示，在当前页面上如果已经绑定了邮箱的情况下 **/
	private TextView phoneLabel;

	/**
	 * Assigned only on the choice screen. On other screens they stay null, so onClick's
	 * comparisons against them never match a clicked view.
	 */
	private Button bindExistingButton;
	private Button rebindButton;

	/** 加载框 **/
	private LoadingDialog progressDialog;

	/** 用于处理倒计时事件 **/
	private Handler handler = new CountdownHandler(this);

	/**
	 * Returns the stored value, so a caller can set and use the countdown in one expression.
	 */
	public static int setCountdown(BindUserActivity activity, int countdown) {
		activity.countdown = countdown;
		return countdown;
	}

	public static LoadingDialog getProgressDialog(BindUserActivity activity) {
		return activity.progressDialog;
	}

	/**
	 * 去掉字符串中的非数字字符
	 */
	public static String extractDigits(BindUserActivity activity, String text) {
		// Strips every non-digit, so "a1-b2 3" becomes "123", and null gives "".
		return text == null ? "" : Pattern.compile("[^0-9]").matcher(text).replaceAll("").trim();
	}

	public static Button getSubmitButton(BindUserActivity activity) {
		return activity.submitButton;
	}

	public static Handler getHandler(BindUserActivity activity) {
		return activity.handler;
	}

	public static int getCountdown(BindUserActivity activity) {
		return activity.countdown;
	}

	public static EditText getPhoneInput(BindUserActivity activity) {
		return activity.phoneInput;
	}

	public static ImageView getClearIcon(BindUserActivity activity) {
		return activity.clearIcon;
	}

	public static RegisterPopup getEmailPanel(BindUserActivity activity) {
		return activity.emailPanel;
	}

	/**
	 * 根据页面的状态构造不同的页面结构。 flag用来区分绑定的是邮箱还是手机号： 为true,绑定邮箱； false 手机
	 * 
	 * 
	 */
	@Override
	protected void onCreate() {
		// Requested screen for the phone flow. It stays 0 without extras, which leads to the phone
		// entry screen.
		int mode = 0;
		Bundle bundle = getIntent().getExtras();

		if (bundle != null) {
			isBindEmail = bundle.getBoolean("isBindEmail");
		}

		// isBindEmail can only become true when a bundle exists, so bundle is non-null inside this
		// branch.
		if (isBindEmail) {
			// The "mode" extra becomes bindMode directly. 0 shows the email entry layout and 1
			// shows the choice layout; other values set no layout here.
			bindMode = bundle.getInt("mode");
			phoneNumber = bundle.getString("phoneNumber");
			password = bundle.getString("password");
			if (bindMode == BIND_SUBMIT_PHONE) {
				setContentView(R.layout.set_bind_email);
			} else if (bindMode == BIND_SHOW_POPUP) {
				setContentView(R.layout.set_bind_after);
			}
		} else { // 绑定手机号
			if (bundle != null) {
				mode = bundle.getInt("mode", BIND_SUBMIT_PHONE);
				phoneNumber = bundle.getString("phoneNumber");
			}
			// The phone flow maps its request onto later states. Mode 0 becomes state 2 (phone
			// entry), and mode 2 becomes state 3 (code entry with the number locked).
			if (mode == BIND_SUBMIT_PHONE) {
				bindMode = BIND_SUBMIT_CODE;
				setContentView(R.layout.bind_phone);
			} else if (mode == BIND_SUBMIT_CODE) {
				bindMode = BIND_SUBMIT_CODE + 1;
				setContentView(R.layout.bind_submit_phone);
			}
		}
	}

	/**
	 * 
	 * 绑定手机号入口
	 */
	public static void startForEmail(Context context, boolean flag) {
		// flag is not put into the extras. isBindEmail is false and no mode is given, so onCreate
		// opens the phone entry screen in state 2.
		Bundle bundle = new Bundle();
		bundle.putBoolean("isBindEmail", false);
		Intent intent = new Intent(context, BindUserActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * 
	 * 绑定入口 flag true=绑定邮箱
	 */
	public static void startWithAccount(Context context, boolean flag, String phoneNumber,
			String password, int index) {
		// index becomes the mode extra. With flag true, 0 opens email entry and 1 the choice
		// screen. With flag false, 0 opens phone entry and 2 the code screen for phoneNumber.
		Bundle bundle = new Bundle();
		bundle.putBoolean("isBindEmail", flag);
		bundle.putString("phoneNumber", phoneNumber);
		bundle.putString("password", password);
		bundle.putInt("mode", index);
		Intent intent = new Intent(context, BindUserActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	protected void initViews() {
		initTitle(); // 初始化标题

		// Each case finds only the views of the layout chosen in onCreate, and fields for the
		// other screens remain null.
		switch (bindMode) {
		case BIND_SUBMIT_PHONE: // 第一步绑定邮箱，输入邮箱
			phoneInput = (EditText) findViewById(R.id.set_email_input);
			phoneInput.addTextChangedListener(textWatcher);
			clearIcon = (ImageView) findViewById(R.id.set_email_clear_btn);
			// The clear icon starts visible only when the input already holds text.
			clearIcon.setVisibility(phoneInput.length() > 0 ? View.VISIBLE : View.GONE);

			clearIcon.setOnClickListener(this);
			submitButton = (Button) findViewById(R.id.set_email_submit_btn);
			submitButton.setOnClickListener(this);
			passwordInput = (EditText) findViewById(R.id.set_password_input);
			clearPanel = findViewById(R.id.clear_panel);

			// 没有绑定手机和邮箱的时候设置密码
			if (KtvHelper.isEmptyString(UserSession.currentUser.email)
					&& KtvHelper.isEmptyString(UserSession.currentUser.phone)) {
				// A user with neither email nor phone gets the password panel. onClick then
				// requires a password of 6 to 20 characters.
				findViewById(R.id.set_password_panle).setVisibility(View.VISIBLE);
				FaceUtils.initClearText(this, R.id.set_password_input,
						R.id.set_password_clear_btn);
			}
			clearPanel.setOnClickListener(this);
			// The popup is created once per screen. Tapping clearPanel shows it, and onDestroy
			// drops the reference.
			emailPanel = new RegisterPopup(context);
			emailPanel.listener = itemClickListener;
			break;

		case BIND_SHOW_POPUP: // 第二步弹出是否绑定之前的邮箱还是绑定新邮箱
			phoneLabel = (TextView) findViewById(R.id.set_cc_label);
			// In the email flow, phoneNumber carries the address to offer, and onClick checks it
			// as an email before binding.
			phoneLabel.setText(phoneNumber);

			rebindButton = (Button) findViewById(R.id.give_up_btn);// 重新绑定的按钮
			rebindButton.setOnClickListener(this);

			bindExistingButton = (Button) findViewById(R.id.bind_btn2);// 绑定之前邮箱的按钮
			bindExistingButton.setOnClickListener(this);
			break;
		case BIND_SUBMIT_CODE: // 第三步,准备绑定的手机号码
			// The phone entry layout reuses the email input and submit ids, so the same fields
			// serve this screen.
			phoneInput = (EditText) findViewById(R.id.set_email_input);
			FaceUtils.initClearText(this, R.id.set_email_input,
					R.id.set_email_clear_btn);
			submitButton = (Button) findViewById(R.id.set_email_submit_btn);
			submitButton.setOnClickListener(this);
			break;
		case BIND_SUBMIT_CODE + 1: // 第四步,准备提交验证码
			lockedPhoneInput = (EditText) findViewById(R.id.set_locked_phone_input);
			lockedPhoneInput.setText(phoneNumber);
			// The number passed in is shown but cannot be edited, so the code is always submitted
			// for that number.
			lockedPhoneInput.setEnabled(false);
			FaceUtils.initClearText(this, R.id.set_locked_phone_input,
					R.id.set_locked_phone_clear_btn);
			codeInput = (EditText) findViewById(R.id.set_phone_code_input);
			FaceUtils.initClearText(this, R.id.set_phone_code_input,
					R.id.set_phone_code_clear_btn);
			submitButton = (Button) findViewById(R.id.set_email_submit_btn);
			submitButton.setOnClickListener(this);

			passwordInput = (EditText) findViewById(R.id.set_password_input);

			// 没有绑定手机和邮箱的时候设置密码
			if (KtvHelper.isEmptyString(UserSession.currentUser.email)
					&& KtvHelper.isEmptyString(UserSession.currentUser.phone)) {
				findViewById(R.id.set_password_panle).setVisibility(View.VISIBLE);
				FaceUtils.initClearText(this, R.id.set_password_input,
						R.id.set_password_clear_btn);

			}
			break;
		}
		// Comes from the parent class and is handled in onClick on every screen.
		backButton.setOnClickListener(this);
	}

	@Override
	protected void initParams() {
		if (isBindEmail) {
			setTitle(getString(R.string.title_home_bind_mail));
		} else {
			setTitle(getString(R.string.title_home_bind_phone));
		}
		// The right-hand title button is hidden on all screens of this activity.
		rightButton.setVisibility(View.GONE);
	}

	@Override
	protected void initListeners() {

	}

	/**
	 * 处理各按钮的点击事件
	 * 
	 */
	@Override
	public void onClick(View v) {
		String bindText;
		// submitButton exists on screens 0, 2 and 3, and bindMode decides which submission runs.
		if (v == submitButton) {
			if (bindMode == BIND_SUBMIT_PHONE) {
				bindText = phoneInput.getText().toString();
				String password = passwordInput.getText().toString();
				// The password is checked only while the panel is visible. Five characters are
				// rejected, 6 to 20 are accepted, and 21 are rejected, as is an empty password.
				if (findViewById(R.id.set_password_panle).getVisibility() == View.VISIBLE
						&& (KtvHelper.isEmptyString(password) || password.length() < 6 || password
								.length() > 20)) {
					FaceUtils.showToastResource(R.string.bind_email_password_tips);
					return;
				}
				DateUtils.isEmail(bindText);
				// 判断邮箱是否合法
				if (!DateUtils.isEmail(bindText)) { // 邮箱输入不合法
					FaceUtils.showToastResource(R.string.bind_mail_verify);
					return;
				}
				bindEmail(bindText, password);
			} else if (bindMode == BIND_SUBMIT_CODE) { // 第三步,准备绑定的手机号码
				bindText = phoneInput.getText().toString();
				// A valid number starts the code request. messageSend carries the phone, and
				// VerifyCodeCallback receives the reply along with the number.
				if (DateUtils.isPhone(bindText)) { // 合法的手机号
					if (progressDialog == null) {
						progressDialog = new LoadingDialog(context);
					}
					progressDialog.setMessage(getString(R.string.common_process_msg));
					progressDialog.show();
					SignedRequest request = new SignedRequest("messageSend");
					request.putString("phone", bindText);
					AppServerClient.send(request, new VerifyCodeCallback(this, bindText));
				} else {
					FaceUtils.showToastResource(R.string.set_phone_tips);
				}
			} else if (bindMode == BIND_SUBMIT_CODE + 1) {
				// On screen 3, bindText holds the password, checked by the same 6 to 20 rule while
				// the panel is visible.
				bindText = passwordInput.getText().toString();
				if (findViewById(R.id.set_password_panle).getVisibility() == View.VISIBLE
						&& (KtvHelper.isEmptyString(bindText) || bindText.length() < 6 || bindText
								.length() > 20)) {
					FaceUtils.showToastResource(R.string.bind_email_password_tips);
					return;
				}
				// The phone comes from the locked field, and an empty code stops here before any
				// request is made.
				String phone = lockedPhoneInput.getText().toString();
				String verifyCode = codeInput.getText().toString();
				// 验证手机号和验证码，然后进行绑定
				if (KtvHelper.isEmptyString(verifyCode)) {
					FaceUtils.showToastResource(R.string.set_code_tips);
					return;
				}
				// The dialog is created on first use and reused by every later request.
				if (progressDialog == null) {
					progressDialog = new LoadingDialog(context);
				}
				progressDialog.setMessage(getString(R.string.common_process_msg));
				progressDialog.show();
				SignedRequest request = new SignedRequest("bindPhone");
				request.putString("code", verifyCode);
				// passwd is included only when a password was typed, and then in the form produced
				// by DateUtils.encryptPassword.
				if (KtvHelper.hasLength(bindText)) {
					request.putString("passwd", DateUtils.encryptPassword(bindText));
				}
				request.putString("phone", phone);
				AppServerClient.send(request, new ChangePhoneCallback(this, phone));
			}
		} else if (v == bindExistingButton) { // 直接绑定之前的邮箱
			// Binds the address shown on the choice screen, using the password from the extras
			// rather than any input.
			bindText = phoneLabel.getText().toString();
			if (DateUtils.isEmail(bindText)) {
				bindEmail(bindText, password);
			} else {
				FaceUtils.showToastResource(R.string.bind_mail_verify);
			}
			// 重新绑定邮箱
		} else if (v == rebindButton) {
			// Restarts this activity without a mode extra, so getInt returns 0. The email flow
			// reopens at email entry and the phone flow at phone entry, and the current screen
			// finishes.
			Bundle bundle = new Bundle();
			bundle.putBoolean("isBindEmail", isBindEmail);
			bundle.putBoolean("againBindEmail", true);
			Intent intent = new Intent(context, BindUserActivity.class);
			intent.putExtras(bundle);
			context.startActivity(intent);
			this.finish();
		} else if (v == backButton) {
			finish();
		} else if (v == clearIcon) {
			phoneInput.setText("");
		} else if (v == clearPanel) {
			emailPanel.show();
		}
	}

	/**
	 * Shared by the email entry screen and the choice screen.
	 */
	private void bindEmail(final String email, final String password) {
		// 发送邮箱地址到服务器进行绑定
		if (progressDialog == null) {
			progressDialog = new LoadingDialog(context);
		}
		progressDialog.setMessage(getString(R.string.common_process_msg));
		progressDialog.show();
		SignedRequest request = new SignedRequest("bindEmail");
		request.putString("email", email);
		if (KtvHelper.hasLength(password)) {
			request.putString("passwd", DateUtils.encryptPassword(password));
		}
		// The callback receives the plain password along with the email.
		AppServerClient.send(request, new BindSuccessCallback(this, email, password));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		emailPanel = null;
		// Posts to the static event bus whether the current user now has a phone number, as a
		// Boolean.
		if (KtvContestDetailActivity.eventBus != null) {
			KtvContestDetailActivity.eventBus.post(KtvHelper.hasLength(UserSession.currentUser.phone));
		}
	}

	/**
	 * 弹出邮箱列表的界面
	 */
	private View clearPanel;

	/** 监听输入框的变化 */
	private TextWatcher textWatcher = new UserSearchTextWatcher(this);

	/** 用于弹出邮箱列表 */
	private AdapterView.OnItemClickListener itemClickListener = new UserSearchItemClickListener(this);

	@Override
	protected String getTagForSunFlower() {
		return "绑定用户";
	}

}
