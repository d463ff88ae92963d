/*
 * Runs the sign-in screen, which supports a phone or email account with a password, plus QQ and
 * Sina Weibo third-party sign-in. Each path shows the shared loading dialog and sends a
 * SignedRequest through AppServerClient. The request is either "login" with credentials or
 * "snsBindUser" with a social account. A LoginResultCallback tagged with the matching ELoginType
 * handles the reply. Static accessors and helpers such as bindSnsAccount, handleBindResult and
 * saveAccountUid take the activity as a parameter. They read and write its private fields, so the
 * progress dialog, pending flag and login source stay shared state across those calls.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.iflytek.ui.action.KtvContestDetailActivity;
import com.torbevo.kalaok.entitys.OtherAccountInfo;
import com.tencent.tauth.Tencent;

import unnamed.MoreOptionsListener;
import unnamed.AccountClearListener;
import unnamed.PasswordClearListener;
import unnamed.LoginResultCallback;
import unnamed.SdkAuthListener;
import unnamed.TokenRefreshListener;
import unnamed.QqLoginListener;
import unnamed.LoginHandler;
import unnamed.SinaAuthListener;
import unnamed.SinaUserInfoListener;
import unnamed.SinaLogoutListener;
import unnamed.PrefsCache;
import unnamed.WeiboHelper;
import unnamed.ScreenUtil;
import unnamed.TipUtil;
import unnamed.UserSession;
import unnamed.SnsLoginState;
import unnamed.AppServerClient;
import unnamed.HttpResultCallback;
import unnamed.SignedRequest;
import unnamed.LoadingDialog;
import unnamed.OptionSheet;
import unnamed.CommonUtil;
import unnamed.NetworkMonitor;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
	private TextView registerText;
	private EditText accountEdit, passwordEdit;
	private Button loginButton, quickLoginButton;
	private ImageView qqLoginIcon, sinaLoginIcon;
	private TextView moreOptionsText;
	private OptionSheet optionsDialog;

	private LoadingDialog progressDialog;

	private Tencent tencentApi;
	/**
	 * When true and a dialog exists, a login click only re-shows the dialog instead of sending
	 * another request.
	 */
	private boolean loginPending = false;

	/**
	 * Set to the social account source whenever an "snsBindUser" request is sent; it stays null
	 * for password login.
	 */
	private String loginSource = null;

	private String snsUid = null;
	private String account, password;
	private String otherPhotoName = "otherPhoto.png";

	public Handler handler = new LoginHandler(this);

	public enum ELoginType {
		LOCAL_LOGIN, QQ_LOGIN, SINA_LOGIN;
	}

	/**
	 * Static setters take the target activity explicitly and return the value just stored.
	 */
	public static LoadingDialog setProgressDialog(LoginActivity activity, LoadingDialog dialog) {
		activity.progressDialog = dialog;
		return dialog;
	}

	public static String setSnsUid(LoginActivity activity, String uid) {
		activity.snsUid = uid;
		return uid;
	}

	public static boolean setLoginPending(LoginActivity activity, boolean pending) {
		activity.loginPending = pending;
		return pending;
	}

	/** Maps a gender code to 0 for "f" and 1 for anything else. */
	public static int toSexCode(LoginActivity activity, String sex) {
		return sex != null && !sex.equals("m") && sex.equals("f") ? 0 : 1;
	}

	public static String getSnsUid(LoginActivity activity) {
		return activity.snsUid;
	}

	public static String getOtherPhotoName(LoginActivity activity) {
		return activity.otherPhotoName;
	}

	public static String getAccount(LoginActivity activity) {
		return activity.account;
	}

	public static String getPassword(LoginActivity activity) {
		return activity.password;
	}

	public static String getLoginSource(LoginActivity activity) {
		return activity.loginSource;
	}

	public static Tencent getTencentApi(LoginActivity activity) {
		return activity.tencentApi;
	}

	/**
	 * Counts the QQ session as usable only if it is valid and has an openId; otherwise it shows a
	 * toast before returning false.
	 */
	public static boolean isQqSessionReady(LoginActivity activity) {
		boolean ready = activity.tencentApi.isSessionValid()
				&& activity.tencentApi.getOpenId() != null;
		if (!ready) {
			Toast.makeText(activity, "login and get openId first, please!",
					Toast.LENGTH_SHORT).show();
		}
		return ready;
	}

	public static LoadingDialog getProgressDialog(LoginActivity activity) {
		return activity.progressDialog;
	}

	public static void launch(Context ctx) {
		Intent intent = new Intent(ctx, LoginActivity.class);
		ctx.startActivity(intent);
	}

	@Override
	protected void onCreate() {

		setContentView(R.layout.a_login);
		// Creates the QQ SDK client before any click handler or onActivityResult uses it, and
		// applies any logout flagged earlier.
		tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", this);
		if (SnsLoginState.qqLogoutPending) {
			tencentApi.logout(this);
			// The QQ flag is reset here, so the logout runs once; the Weibo flag is not reset in
			// this method.
			SnsLoginState.qqLogoutPending = false;
		}

		if (SnsLoginState.weiboLogoutPending) {
			WeiboHelper.getInstance(this).logout(
					new SinaLogoutListener(this));
		}
		// The class lookup only logs whether the Weibo single sign-on handler is on the classpath;
		// startup continues either way.
		try {
			Class.forName("com.weibo.sdk.android.sso.SsoHandler");
		} catch (ClassNotFoundException e) {
			Log.i("dd", "com.weibo.sdk.android.sso.SsoHandler not found");
		}
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			@SuppressWarnings("unused")
			int actionMode = bundle.getInt("actionMode", -1);
			@SuppressWarnings("unused")
			int sourceMode = bundle.getInt(this.getClass().getName(), 0);
		}
	}

	@Override
	protected void initViews() {
		registerText = (TextView) findViewById(R.id.tv_register);
		quickLoginButton = (Button) findViewById(R.id.button5);
		accountEdit = (EditText) findViewById(R.id.et_phone);
		passwordEdit = (EditText) findViewById(R.id.et_pass);
		loginButton = (Button) findViewById(R.id.bt_login);
		qqLoginIcon = (ImageView) findViewById(R.id.iv_qq_login);
		sinaLoginIcon = (ImageView) findViewById(R.id.iv_weibo_login);
		TipUtil.bindClearButton(this, R.id.et_phone, R.id.iv_phone_clear,
				new AccountClearListener(this));
		TipUtil.bindClearButton(this, R.id.et_pass, R.id.iv_pass_clear,
				new PasswordClearListener(this));
		moreOptionsText = (TextView) findViewById(R.id.tv_more_options);


		forbiddenGesture();
	}

	@Override
	protected void initListeners() {
		registerText.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		quickLoginButton.setOnClickListener(this);
		qqLoginIcon.setOnClickListener(this);
		sinaLoginIcon.setOnClickListener(this);
		moreOptionsText.setOnClickListener(this);

	}

	@Override
	protected void initParams() {

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		if (v == registerText) {
			PhoneRegisterActivity.launch(context, 0, 0, null);
			finish();

		} else if (v == quickLoginButton) {
			ScreenUtil.openQuickLogin(this);
			finish();

		} else if (v == loginButton) {
			// Guards against a double submit: while a request is in flight, the click just brings
			// the dialog back.
			if (loginPending && progressDialog != null) {
				progressDialog.setMessage(getString(R.string.in_landing));
				progressDialog.show();
			} else {
				// Both fields are trimmed, so input made only of spaces fails the blank checks
				// below and no request is sent.
				account = accountEdit.getText().toString().trim();
				password = passwordEdit.getText().toString().trim();
				if (CommonUtil.isBlank(account)) {
					Toast.makeText(context, R.string.account_number_not_null,
							Toast.LENGTH_SHORT).show();
					return;
				}

				if (CommonUtil.isBlank(password)) {
					Toast.makeText(context, R.string.password_not_null,
							Toast.LENGTH_SHORT).show();
					return;
				}

				ScreenUtil.showSoftInput(context, passwordEdit, false);

				if (progressDialog == null) {
					progressDialog = new LoadingDialog(this);
				}
				progressDialog.setMessage(getString(R.string.in_landing));
				progressDialog.show();
				final SignedRequest jtr = new SignedRequest("login");
				if (ScreenUtil.isEmail(account)) {
					jtr.putString("email", account);
				} else {
					jtr.putString("phone", account);
				}
				// Only the encoded form of the password goes into the request, while the plain
				// trimmed value stays in the password field.
				jtr.putString("passwd", ScreenUtil.encodePassword(password));
				final HttpResultCallback listener = createLoginCallback(ELoginType.LOCAL_LOGIN);
				AppServerClient.send(jtr, true, listener);
			}

		} else if (v == qqLoginIcon) {
			TipUtil.logEvent(context, R.id.itemBg);

			// A cached QQ account skips the SDK entirely and binds straight to the server;
			// bindSnsAccount writes that cache under the source key.
			OtherAccountInfo info = PrefsCache.getInstance().getObject("QQ",
					OtherAccountInfo.class);

			if (info == null) {
				// 判断手机中QQ安装情况
				if (!ScreenUtil.isAppInstalled("com.tencent.mobileqq")) {
					TipUtil.showToast(R.string.no_account_information);
				} else {
					try {
						// Logs out first so the session is invalid and a fresh authorization with
						// the scope list below is requested.
						tencentApi.logout(context);
						if (!tencentApi.isSessionValid()) {
							QqLoginListener loginListener = new QqLoginListener(this);
							String sdsd = "get_user_info,"
									+ "get_simple_userinfo,"
									+ "get_user_profile,"
									+ "get_app_friends,"
									+ "add_share,"
									+ "add_topic,"
									+ "list_album,"
									+ "upload_pic,"
									+ "add_album,"
									+ "set_user_face,"
									+ "get_vip_info,"
									+ "get_vip_rich_info,"
									+ "get_intimate_friends_weibo,"
									+ "match_nick_tips_weibo";
							tencentApi.login(this, sdsd, loginListener);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				loginWithAccount(info);
			}
		} else if (v == sinaLoginIcon) {
			TipUtil.logEvent(context, R.id.wineName);

			OtherAccountInfo info = PrefsCache
					.getInstance().getObject("SINA", OtherAccountInfo.class);

			if (info == null) {
				try {
					// With no cached account, a missing stored token starts Weibo authorization,
					// and an existing token goes straight to fetching the user's info.
					String wbToken = PrefsCache.getInstance().getString(
							"SINA_ACCESS_TOKEN", "");
					if (TextUtils.isEmpty(wbToken)) {
						WeiboHelper.getInstance(context)
								.authorize(new SinaAuthListener(this));
					} else if (!TextUtils.isEmpty(wbToken)) {
						WeiboHelper.getInstance(context);
						WeiboHelper.loadUserInfo(
								new SinaUserInfoListener(this));
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				loginWithAccount(info);
			}
		} else if (v == moreOptionsText) {

			TipUtil.logEvent(context, R.id.ItemImage);

			// The sheet's items are given in display order: retrieve password, register, cancel.
			optionsDialog = new OptionSheet(this,
					new int[] { R.string.retrieving_the_password,
							R.string.register, R.string.cancel }, //
					new MoreOptionsListener(this));
			optionsDialog.show();
		}
	}

	private HttpResultCallback createLoginCallback(final ELoginType type) {
		return new LoginResultCallback(
				this, type);
	}

	/**
	 * Only the exact string "QQ" maps to QQ_LOGIN; any other source, including null, is treated as
	 * Sina.
	 */
	private static ELoginType loginTypeOf(String source) {
		return "QQ".equals(source) ? ELoginType.QQ_LOGIN
				: ELoginType.SINA_LOGIN;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are ignored until onCreate has built the QQ client and whenever no data Intent
		// is returned.
		if (tencentApi == null) {
			return;
		}
		if (data == null)
			return;

		// hand the authorization result to the Weibo helper
		if (requestCode == 32973) {
			WeiboHelper.getInstance(
					context);
			WeiboHelper.onAuthorizeResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Re-binds a cached social account: it records its source for later lookup and sends the
	 * cached uid, nickname and sex as stored.
	 */
	private void loginWithAccount(OtherAccountInfo account) {
		if (progressDialog == null) {
			progressDialog = new LoadingDialog(this);
		}
		progressDialog.setMessage(getString(R.string.in_landing));
		progressDialog.show();

		final SignedRequest jtr = new SignedRequest("snsBindUser");
		loginSource = account.source;
		jtr.putString("source", account.source);
		jtr.putString("uid", account.uid);
		jtr.putString("nickName", account.nickname);
		jtr.putString("sex", account.sex);
		final HttpResultCallback listener = createLoginCallback(loginTypeOf(account.source));
		AppServerClient.send(jtr, false, listener);

	}

	/**
	 * Binds a freshly authorized social account. It also saves the source as the "mode" in
	 * "user_table". It caches the account as JSON under the source key, so the next QQ or Sina
	 * click reuses it and skips the SDK.
	 */
	public static void bindSnsAccount(LoginActivity aty, String source,
			String uid, String nickName, String sex) {
		if (aty.progressDialog == null) {
			aty.progressDialog = new LoadingDialog(aty);
		}
		aty.progressDialog.setMessage(aty.getString(R.string.in_landing));
		aty.progressDialog.show();

		SignedRequest jtr = new SignedRequest("snsBindUser");
		aty.loginSource = source;
		jtr.putString("source", source);
		jtr.putString("uid", uid);
		jtr.putString("nickName", nickName);
		jtr.putString("sex", sex);
		OtherAccountInfo info = new OtherAccountInfo(source, uid, nickName, sex);
		aty.context.getSharedPreferences("user_table", 0).edit()
				.putString("mode", source).commit();
		PrefsCache store = PrefsCache.getInstance();
		try {
			// A failure to cache is swallowed, and the bind request is still sent below.
			store.editor.putString(source, JSON.toJSONString(info));
			store.editor.commit();
		} catch (Exception e) {
			// caching the account is best effort
		}
		AppServerClient.send(jtr, false, aty.createLoginCallback(loginTypeOf(source)));
	}

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * Copies the uid kept in SnsLoginState for the given social type onto the current user; local
	 * login leaves both uids unchanged.
	 */
	public static void saveAccountUid(LoginActivity context, ELoginType type) {
		switch (type) {
		case QQ_LOGIN:
			UserSession.currentUser.qq_uid = SnsLoginState.qqUid;
			break;
		case SINA_LOGIN:
			UserSession.currentUser.sina_uid = SnsLoginState.sinaUid;
			break;
		case LOCAL_LOGIN:
			break;
		default:
			break;
		}
	}

	/**
	 * Clears room state, then refreshes the token only if the saved uid still has a valid one;
	 * otherwise nothing is sent.
	 */
	public static void autoLogin(LoginActivity aty) {
		UserSession.clearRoom();
		String uid = CommonUtil.getSavedUid(KtvApplication.getInstance());
		final boolean tokenUse = CommonUtil.isTokenValid(uid);
		if (tokenUse) {
			CommonUtil.refreshToken(
					uid,
					aty.context, new TokenRefreshListener(aty),
					false);
		}
	}

	public static void handleBindResult(LoginActivity context, boolean success,
			String failDesc) {
		// Assumes the dialog exists, which holds because every request path creates it before
		// sending.
		context.progressDialog.dismiss();
		if (success) {
			context.finish();
		} else {
			// On failure, a lost connection gives a timeout toast. Otherwise the toast joins the
			// failure text with the server's reason, or with a server-busy message when the reason
			// is null.
			if (!NetworkMonitor.getInstance().isConnected()) {
				// 请求网络超时的Toast提示
				TipUtil.showToast(R.string.network_request_time_out);
			} else {
				TipUtil.showToastText(context
						.getString(R.string.landing_fails)
						+ (failDesc == null ? context
								.getString(R.string.server_busy)
								: failDesc));
			}

		}
	}

	public static void startSdkAuth(final LoginActivity aty, Context context) {
		CommonUtil.startAuth(context, new SdkAuthListener(aty));

	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The refresh task is posted only when the contest screen's event bus has been created.
		if (KtvContestDetailActivity.eventBus != null) {
			handler.post(TipUtil.refreshTask());
		}
	}

	@Override
	protected String getTagForSunFlower() {
		return "登录页面";
	}
}
