/*
 * Handles registration by phone number in two modes. MODE_REGISTER (0) shows the register panel,
 * and MODE_VERIFY_PHONE (1) shows the verify panel with the phone number from RegisterInfo.
 * Tapping the send-code button validates the number and sends a "messageSend" request. Tapping
 * submit checks the code, password, nickname and agreement, then sends "messageCheck" with the
 * saved phone number and passes the password to the callback. The sendingCode and verifying flags
 * stop duplicate requests until outside code clears them through clearSendingFlag,
 * onRegisterResult or setVerifying. The countdown seconds and RegisterInfo travel through launch
 * extras, so switching modes restarts the screen without losing the timer or the entered data.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.iflytek.xmmusic.xm.login.XMLoginActivity;
import com.torbevo.kalaok.entitys.RegisterInfo;

import java.util.regex.Pattern;

import unnamed.RegisterCountdownHandler;
import unnamed.DateUtils;
import unnamed.FaceUtils;
import unnamed.AppServerClient;
import unnamed.KtvHelper;
import unnamed.LoadingDialog;
import unnamed.NetworkMonitor;
import unnamed.PhoneRegisterCallback;
import unnamed.PhoneRegisterCodeCallback;
import unnamed.PhoneRegisterFinishListener;
import unnamed.PhoneRegisterLoginCallback;
import unnamed.PhoneRegisterResultListener;
import unnamed.HttpResultCallback;
import unnamed.SignedRequest;
import unnamed.UserSession;

public class PhoneRegisterActivity extends BaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	
	/**
	 * Compared with the "mode" extra; 1 selects the verify panel.
	 */
	public static int MODE_VERIFY_PHONE = 1;
	/**
	 * The default mode, because a missing "mode" extra reads as 0.
	 */
	private static int MODE_REGISTER = 0;
	
	private LoadingDialog progressDialog;
	private int mode = 0;
	/**
	 * Set when a code request goes out. The only reset is clearSendingFlag, so until it is called
	 * further taps send no new request.
	 */
	private boolean sendingCode = false;
	/**
	 * Set when the code check goes out and cleared by onRegisterResult or setVerifying. While it
	 * is set, submit taps validate the input and then return.
	 */
	private boolean verifying = false;
	/**
	 * Seconds left before another code may be requested, taken from the "time" extra. A non-zero
	 * value at start disables the send button and restarts the timer.
	 */
	private int countdown = 0;
	private String phoneNumber;
	private String verifyCode = null;
	
	// 注册信息
	private RegisterInfo registerInfo;
	private EditText nicknameInput;
	private String nickname;
	private View registerPanel;
	
	// 设置用户协议选项
	private Button agreementCheckButton;
	private TextView agreementText;
	private Drawable agreementIcon;
	
	// 确认协议 
	private CheckBox agreeCheckBox;
    private TextView ruleLink;
	/**
	 * 1 when the agreement is accepted and 0 when not. It changes together with agreementChecked,
	 * and submit is refused while it is 0.
	 */
	private int agreementState = 1;
	private boolean agreementChecked = true;
	
	// code输入（确认手机号码）
	private TextView phoneHintText;
	private View verifyPanel;
	private Button backButton;
	private EditText phoneInput;
	private TextView toRegisterLink;
	private Button sendCodeButton;
	private EditText codeInput;
	private EditText passwordInput;
	private Button submitButton;
	
	/**
	 * Built for this activity; in this class it is only handed out through getRequestListener.
	 */
	private HttpResultCallback requestListener = new PhoneRegisterLoginCallback(this);
	private Handler timerHandler = new RegisterCountdownHandler(this);
	
    @Override
	protected void onCreate() {
    	setContentView(R.layout.new_register_layout);
		// When started through launch, extras are always present and "info" is never null; without
		// them registerInfo stays null.
		Bundle args = getIntent().getExtras();
		if (args != null) {
			// A missing "mode" key reads as 0, which is MODE_REGISTER.
			mode = args.getInt("mode");
			countdown = args.getInt("time");	
			registerInfo = (RegisterInfo) args.getSerializable("info");
		}
	}
    
    public static void launch(Context context, int mode, int time, RegisterInfo info) {
		Intent intent = new Intent(context, PhoneRegisterActivity.class);
		Bundle args = new Bundle();
		args.putInt("mode", mode);	 
		
		args.putInt("time", time);	
		// A null info is replaced by an empty RegisterInfo, so later writes such as
		// registerInfo.phone have an object to write to.
		args.putSerializable("info", info == null ? new RegisterInfo() : info);	
			
		intent.putExtras(args);
		context.startActivity(intent);
	}
    
	@Override
	protected void initViews() {
		backButton = (Button) findViewById(R.id.btn_back);
		
		toRegisterLink = (TextView) findViewById(R.id.tv_register);
		phoneInput = (EditText) findViewById(R.id.et_phone_name);
		sendCodeButton = (Button) findViewById(R.id.btn_get_checkcode);
		codeInput = (EditText) findViewById(R.id.et_register_checkcode);
		passwordInput = (EditText) findViewById(R.id.et_account_password);
		submitButton = (Button) findViewById(R.id.btn_register_submit);
		
		verifyPanel = findViewById(R.id.phone_set_checkcode);
		registerPanel = findViewById(R.id.register_ll);
		
		nicknameInput = (EditText) findViewById(R.id.et_user_nick_name);
		phoneHintText = (TextView) findViewById(R.id.tv_for_user_phone);
		
		agreementCheckButton = (Button) findViewById(R.id.btn_agreement_check);
		agreementText = (TextView) findViewById(R.id.tv_has_agreen);
		agreeCheckBox = (CheckBox) findViewById(R.id.checkbox_agreed_justin);
        ruleLink = (TextView) findViewById(R.id.tv_rule_justin);
	}

	@Override
	protected void initParams() {
		FaceUtils.initClearText(this, R.id.et_phone_name, R.id.ibtn_clear_phone);
		FaceUtils.initClearText(this, R.id.et_register_checkcode, R.id.ibtn_clear_checkcode);
		FaceUtils.initClearText(this, R.id.et_account_password, R.id.ibtn_clear_password);
		
		FaceUtils.initClearText(this, R.id.et_user_nick_name, R.id.ibtn_clear_nickname);
		
		progressDialog = new LoadingDialog(context);
		
		if (mode == MODE_REGISTER) {
			registerPanel.setVisibility(View.VISIBLE);
			verifyPanel.setVisibility(View.GONE);
			// Resumes a running timer. For example, returning with countdown 45 disables and greys
			// the button and posts an empty message whose what value is 45.
			if (countdown != 0) {
				sendCodeButton.setEnabled(false);
				sendCodeButton.setBackgroundResource(R.drawable.rounded_gray);
				timerHandler.sendEmptyMessage(countdown);
			}
		} else if (mode == MODE_VERIFY_PHONE) {
			registerPanel.setVisibility(View.GONE);
			verifyPanel.setVisibility(View.VISIBLE);
			// In verify mode the number comes from the passed RegisterInfo, not from the input
			// field.
			phoneNumber = registerInfo.phone;
			phoneHintText.setText(String.format(getString(R.string.sign_up2_hint_tip), phoneNumber));
		}
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		
		toRegisterLink.setOnClickListener(this);	
		submitButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		
		agreementCheckButton.setOnClickListener(this);
		ruleLink.setOnClickListener(this);
		agreeCheckBox.setOnCheckedChangeListener(this);
	}
	
	@Override
	public void onBackPressed() {
		// From verify mode, back relaunches the register mode with the current countdown and info,
		// so the timer and entered data carry over. From register mode it returns to login.
		if (MODE_VERIFY_PHONE == mode) {
			launch(context, 0, countdown, registerInfo);
			finish();
		} else {
			XMLoginActivity.start(this);
			finish();
		}
		
	}

    @Override
	public void onClick(View v) {
    	if (v == backButton) {
    		onBackPressed();
    	} else if (v == toRegisterLink) {
			RegisterActivity.start(context);
			finish();
		} else if (v == sendCodeButton) {
			String phone = phoneInput.getText().toString();
			// A number that fails DateUtils.isMobileNumber is rejected before any dialog or
			// request.
			if (!DateUtils.isMobileNumber(phone)) {
				FaceUtils.showToastResource(R.string.register_dialog_err_phone);
				return;
			}
			// The dialog is shown before the sendingCode check, so a tap while a request is
			// pending shows it without sending anything.
			progressDialog.setMessage(getString(R.string.login_toast_commit));
			progressDialog.show();
			if (!sendingCode) {
				sendingCode = true;
				// The number is saved at send time. Submit checks this saved number, so editing
				// the field afterwards does not change which number is verified.
				phoneNumber = phone;
				SignedRequest request = new SignedRequest("messageSend");
				request.putString("phone", phone);
				registerInfo.phone = phone;
				AppServerClient.send(request, new PhoneRegisterCodeCallback(this));
			}
			KtvHelper.hideSoftInput(this);
		} else if (v == submitButton) {
			verifyCode = codeInput.getText().toString();
			// an empty code is rejected with a toast
			if (!KtvHelper.hasLength(verifyCode)) {
				FaceUtils.showToastResource(R.string.register_dialog_err_code);
				return;
			}
			
			String password = passwordInput.getText().toString();
			// Passwords must be 6 to 20 characters inclusive; for example, a 5-character password
			// gets the error toast.
			if (KtvHelper.isEmptyString(password) || password.length() < 6 || password.length() > 20) {
				FaceUtils.showToastResource(R.string.account_err_pass);
				return;
			}
			
			// The nickname is trimmed first and must then be 2 to 20 characters; for example, " a
			// " trims to "a" and is rejected for length.
			nickname = nicknameInput.getText().toString().trim();
			if (KtvHelper.isEmptyString(nickname)) {
				FaceUtils.showToastResource(R.string.user_info_err_nickname);
				return;
			}
			
			if (nickname.length() < 2 || nickname.length() > 20) {
				FaceUtils.showToastResource(R.string.user_info_err_nickname_length);
				return;
			}
			
			if (agreementState == 0) {
				FaceUtils.showToastResource(R.string.xm_sign_up_check);
				return;
			}
			
			// Every tap runs the validation above, but the verifying flag lets only one check
			// request go out at a time.
			KtvHelper.hideSoftInput(this);
			if (verifying) {
				return;
			}
			verifying = true;
			progressDialog.setMessage(getString(R.string.login_toast_commit));
			progressDialog.show();
			// The password goes into registerInfo and is also passed to the callback.
			registerInfo.password = password;
			SignedRequest request = new SignedRequest("messageCheck");
			request.putString("phone", phoneNumber);
			request.putString("code", verifyCode);
			AppServerClient.send(request, new PhoneRegisterCallback(this, password));
		} else if (v == agreementCheckButton) {
			// Toggles the agreement between accepted and not. setCompoundDrawables draws with the
			// drawable's own bounds, so those bounds are set from its minimum size first.
			if (agreementChecked) {
				agreementState = 0;
				agreementIcon = getResources().getDrawable(R.drawable.xm_sign_up_uncheck_icon);
				agreementIcon.setBounds(0, 0, agreementIcon.getMinimumWidth(), agreementIcon.getMinimumHeight());
				agreementText.setCompoundDrawables(agreementIcon, null, null, null);
				agreementText.setText(R.string.xm_account_agree3);
				agreementCheckButton.setBackgroundResource(R.drawable.xm_check_box_uncheck);
				agreementChecked = false;
			} else {
				agreementState = 1;
				agreementIcon = getResources().getDrawable(R.drawable.xm_sign_up_check_icon);
				agreementIcon.setBounds(0, 0, agreementIcon.getMinimumWidth(), agreementIcon.getMinimumHeight());
				agreementText.setCompoundDrawables(agreementIcon, null, null, null);
				agreementText.setText(R.string.xm_account_agree1);
				agreementCheckButton.setBackgroundResource(R.drawable.xm_check_box_checked);
				agreementChecked = true;
			}
		} else if (v == ruleLink) {
			WebActivity.start(context, "http://ktv.example/rule.html", getString(R.string.setting_rule));
		}
    
    }

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The checkbox only enables or disables submit; agreementState is separate and is changed
		// only by the agreement button.
		submitButton.setEnabled(isChecked);
	}
	
	public static int setCountdown(PhoneRegisterActivity phoneRegisterActivity, int secondsLeft) {
		phoneRegisterActivity.countdown = secondsLeft;
		return secondsLeft;
	}

	public static LoadingDialog getProgressDialog(PhoneRegisterActivity phoneRegisterActivity) {
		return phoneRegisterActivity.progressDialog;
	}

	public static String digitsOnly(PhoneRegisterActivity phoneRegisterActivity, String value) {
		// Strips every non-digit character, so "a1-2 3" becomes "123" and null becomes "". The
		// activity argument is not used.
		return value == null ? "" : Pattern.compile("[^0-9]").matcher(value).replaceAll("").trim();
	}
	
	// Always resets the flag to false, whatever is passed
	public static boolean clearSendingFlag(PhoneRegisterActivity phoneRegisterActivity, boolean ignoredValue) {
		phoneRegisterActivity.sendingCode = false;
		return false;
	}

	public static HttpResultCallback getRequestListener(PhoneRegisterActivity phoneRegisterActivity) {
		return phoneRegisterActivity.requestListener;
	}

	public static RegisterInfo getRegisterInfo(PhoneRegisterActivity phoneRegisterActivity) {
		return phoneRegisterActivity.registerInfo;
	}

	/**
	 * Shows a confirmation dialog in the given context, handled by a PhoneRegisterFinishListener
	 * for this activity.
	 */
	public static void checkNetworkThen(PhoneRegisterActivity activity,
			Context dialogContext) {
		KtvHelper.showConfirmWithContext(dialogContext, new PhoneRegisterFinishListener(activity));
		
	}

	public static void onRegisterResult(PhoneRegisterActivity activity,
			boolean success, String errorMessage) {
		// The dialog is dismissed and verifying is cleared before the branch, so after a failure
		// the user can submit again.
		activity.progressDialog.dismiss();
		activity.verifying = false;
		if (success) {
			activity.finish();
		} else {
			// With no network, a fixed network message is shown. Otherwise the failure text is
			// followed by the server's message, or by a default text when that message is null.
			if (!NetworkMonitor.getInstance().isAvailable())
				FaceUtils.showToastResource(R.string.register_dialog_err_network);
			else
				FaceUtils.showToast(activity.getString(R.string.register_failure) + 
									(errorMessage == null ? activity.getString(R.string.register_err_server) : errorMessage));
		}
	}
	
	public static void restoreSession(PhoneRegisterActivity activity) {
		// Clears the current room first, then rebinds only if a last-entered code is stored.
		UserSession.clearRoom();
		String qrCode = KtvHelper.getLastComeInNumber(KtvApplication.getInstance());
		if (KtvHelper.hasLength(qrCode))
			KtvHelper.bindKtvRoomByFlag(qrCode, activity.context, new PhoneRegisterResultListener(activity), false);
	}
	
	public static String getNickname(PhoneRegisterActivity phoneRegisterActivity) {
		return phoneRegisterActivity.nickname;
	}

	public static int getCountdown(PhoneRegisterActivity phoneRegisterActivity) {
		return phoneRegisterActivity.countdown;
	}

	public static int getAgreementState(
			PhoneRegisterActivity phoneRegisterActivity) {
		return phoneRegisterActivity.agreementState;
	}

	public static boolean setVerifying(PhoneRegisterActivity phoneRegisterActivity, boolean val) {
		phoneRegisterActivity.verifying = val;
		return val;
	}

	public static Handler getTimerHandler(PhoneRegisterActivity phoneRegisterActivity) {
		return phoneRegisterActivity.timerHandler;
	}

	public static String getPhoneNumber(
			PhoneRegisterActivity phoneRegisterActivity) {
		return phoneRegisterActivity.phoneNumber;
	}

	public static Button getSendCodeButton(PhoneRegisterActivity phoneRegisterActivity) {
		return phoneRegisterActivity.sendCodeButton;
	}
	
	@Override
	protected String getTagForSunFlower() {
		return  "电话注册发送短信页面";
	}
	
	
}
