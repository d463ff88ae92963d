/*
 * Login screen for a phone number, with either a requested verification message or a password.
 * Both requests are sent asynchronously through AppUtils.sendRequest, and their callbacks get
 * presenter.holder and this activity. Results come back through the LoginStatusListener methods.
 * onLoginStart starts the shared CountdownTimer, onLoginFailed restores the message button, and
 * onLoginSuccess saves the user, may open profile editing and closes. The static lastPhone keeps
 * the typed number between openings of the page until a login succeeds.
 */
package com.iflytek.xmmusic.xm.login;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.torbevo.kalaok.entitys.UserInfo;

import unnamed.LoginStatusListener;
import unnamed.LoginNavigator;
import unnamed.CountdownViewUpdater;
import unnamed.InputVisibilityWatcher;
import unnamed.UserSessionManager;
import unnamed.LoginCallbackHolder;
import unnamed.PlainRequestCallback;
import unnamed.UserInfoRequestCallback;
import unnamed.CountdownTimer;
import unnamed.WeixinLoginDialog;
import unnamed.FaceUtils;
import unnamed.UserSession;
import unnamed.ScreenUtil;
import unnamed.AppUtils;
import unnamed.MessageSendRequest;
import unnamed.LoginRequest;

/**
 * 登录页面，包括验证码登录、密码登录以及第三方登录的入口
 * @see unnamed.WeixinLoginDialog
 */
public class XMLoginActivity extends AbsTitleActivity implements LoginStatusListener, View.OnClickListener {

	/**
	 * Created anew in every initViews; its holder is what both request callbacks receive.
	 */
	private UserSessionManager presenter;
	private EditText phoneEdit;//手机号输入框
	private EditText passwordEdit;//密码
	private ImageView clearPhoneIcon;//清除手机号的图标
	private ImageView clearPasswordIcon;//清除密码的图标
	private Button loginButton;//验证码登录的按钮
	private Button passwordLoginButton;//密码登录的按钮
	private WeixinLoginDialog thirdPartyLoginBar;//第三方登录的工具栏
	/**
	 * Static, so it outlives this activity instance within the process; it is set when the message
	 * button is clicked and cleared on success.
	 */
	private static String lastPhone;//保存上一次输入的手机号，供下次直接使用
	
	@Override
	protected final void initViews(View view) {
		setBackIcon(R.drawable.eiui_title_back);
		
		presenter = new UserSessionManager(this);
		phoneEdit = (EditText) view.findViewById(R.id.etPhone);
		if (!AppUtils.isNullOrEmpty(lastPhone)) {
			phoneEdit.setText(lastPhone);
		}
		passwordEdit = (EditText) view.findViewById(R.id.etPassword);
		clearPhoneIcon = (ImageView) view.findViewById(R.id.ivDeletePhone);
		clearPasswordIcon = (ImageView) view.findViewById(R.id.ivDeletePW);
		loginButton = (Button) view.findViewById(R.id.btnLogin);
		passwordLoginButton = (Button) view.findViewById(R.id.password);
		// Starts disabled; getPasswordLoginButton gives outside code access to change it.
		passwordLoginButton.setEnabled(false);
		
		bindClearIcon(phoneEdit, clearPhoneIcon);
		bindClearIcon(passwordEdit, clearPasswordIcon);
		
		loginButton.setOnClickListener(this);
		passwordLoginButton.setOnClickListener(this);
		clearPasswordIcon.setOnClickListener(this);
		clearPhoneIcon.setOnClickListener(this);
		
		LoginNavigator navigator = new LoginNavigator(this);
		// The third-party login bar builds its own view, which is added into the snslogin frame
		// below.
		thirdPartyLoginBar = new WeixinLoginDialog(this, navigator);
		((FrameLayout) view.findViewById(R.id.snslogin)).addView(
				thirdPartyLoginBar.inflate2(LayoutInflater.from(this)));
		
		CountdownViewUpdater listener = new CountdownViewUpdater(this);
		// The timer is a singleton, so each new login page replaces the listener and only the
		// latest page gets its updates.
		CountdownTimer.getInstance().listener = listener;
	}

	@Override
	protected final int getContentLayoutId() {
		return R.layout.eiui_login_layout;
	}
	
	@Override
	protected final String getTitleText() {
		return "登录";
	}
	
	/**
	 * 从指定的上下文中打开登录页面  
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, XMLoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
				|Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v == loginButton) {
			// Repeated taps that isFastClick flags are dropped, so only one message request is
			// sent.
			if (ScreenUtil.isFastClick()) {
				return;
			}
			String phone = phoneEdit.getText().toString();
			// Saved before validation, so even a malformed number is filled back in next time.
			lastPhone = phone;
			if (!isValidPhone(phone)) {
				return;
			}
			// The button stays disabled, showing the sending text, until onLoginFailed turns it
			// back on.
			loginButton.setEnabled(false);
			loginButton.setText(getString(R.string.eiui_login_sending));
			LoginCallbackHolder holder = presenter.holder;
			MessageSendRequest req = new MessageSendRequest(phone);
			AppUtils.sendRequest(req).executeAsync(
					new PlainRequestCallback(holder, this));
		} else if (v == passwordLoginButton) {
			if (ScreenUtil.isFastClick()) {
				return;
			}
			String phone = phoneEdit.getText().toString();
			String passWord = passwordEdit.getText().toString();
			boolean isValid = isValidPhone(phone);
			// The && skips the password check when the phone is invalid, so at most one toast
			// appears.
			isValid = isValid && passwordEdit(passWord);
			if (isValid) {
				LoginCallbackHolder holder = presenter.holder;
				showProgressById(R.string.eiui_logining);
				LoginRequest req = new LoginRequest(phone, passWord);
				AppUtils.sendRequest(req).executeAsync(
						new UserInfoRequestCallback(holder, this));
			}
		} else if (v == clearPasswordIcon) {
			passwordEdit.setText("");
		} else if (v == clearPhoneIcon) {
			phoneEdit.setText("");
		}
	}

	/**
	 * 判断密码是否为合法的密码
	 */
	private boolean passwordEdit(String passwordEdit) {
		// Only checks that the password is not empty; a blank one shows a toast.
		boolean isValid = true;
		if (AppUtils.isNullOrEmpty(passwordEdit)) {
			isValid = false;
			FaceUtils.showToastResource(R.string.eiui_account_info_not_completed);
		}
		return isValid;
	}

	/**
	 *判断手机号是否合法，不合法要弹窗提示用户
	 */
	private static boolean isValidPhone(String phone) {
		// Checks run in order, empty first and then format, so each call shows at most one toast
		// and returns true only when both pass.
		boolean validated = false;
		if (AppUtils.isNullOrEmpty(phone)) {
			FaceUtils.showToast("请填写手机号！");
		} else if (!ScreenUtil.isPhoneNumber(phone)) {
			FaceUtils.showToastResource(R.string.eiui_phone_number_illegal);
		} else {
			validated = true;
		}
		return validated;
	}

	@Override
	public final void onLoginSuccess(UserInfo user) {
		// Cleared so the next login page opens with an empty phone field; the timer is stopped and
		// the user saved before any follow-up page opens.
		lastPhone = null;
		CountdownTimer.getInstance().stop();
		UserSessionManager.saveUser(user);
		// With isModUserInfo equal to 1, profile editing is opened first; this page finishes in
		// both cases.
		if (user.isModUserInfo == 1) {
			EditUserInfoActivity.start(this, user);
		}
		finish();
	}

	@Override
	public final void onLoginStart() {
		// The countdown length comes from the app setting; without a setting, no countdown runs.
		if (UserSession.getAppSetting() != null) {
			CountdownTimer.getInstance().start(
					UserSession.getAppSetting().getSmsSendCdForOrder());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the shared timer when the page is destroyed, just as success does.
		CountdownTimer.getInstance().stop();
	}

	/**
	 *登录失败之后恢复验证码登录按钮的文字和可用状态
	 */
	@Override
	public final void onLoginFailed() {
		// Puts back the eiui_is_sent text and makes the button usable again after the sending
		// state set in onClick.
		loginButton.setText(getString(R.string.eiui_is_sent));
		loginButton.setEnabled(true);
	}
	
	@Override
	protected final String getPageName() {
		return "登录界面";
	}
	
	/**
	 * The watcher gets this activity, the field and its clear icon, so the icon can follow the
	 * field's content.
	 */
	private void bindClearIcon(EditText editText, ImageView image) {
		editText.addTextChangedListener(new InputVisibilityWatcher(
				this, editText, image));
	}
	
	/**
	 * 获取验证码登录按钮
	 */
	public static Button getLoginButton(XMLoginActivity activity) {
		// The static accessors give outside listener classes that hold this activity access to its
		// private views.
		return activity.loginButton;
	}
	
	public static Button getPasswordLoginButton(XMLoginActivity activity) {
		return activity.passwordLoginButton;
	}
	
	public static EditText getPasswordEdit(XMLoginActivity activity) {
		return activity.passwordEdit;
	}
}
