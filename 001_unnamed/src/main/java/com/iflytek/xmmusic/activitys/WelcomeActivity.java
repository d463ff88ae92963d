/*
 * Startup screen: it sets up native code and request headers, then, when online, starts the
 * config-load and start-up tasks in the background and adds a launcher shortcut once; when offline
 * it shows a dialog instead. It registers with LocationManager's event bus, and when no valid
 * cached location existed, the first location event picks the home screen or city selection
 * depending on whether the event has a city code. Static helpers restore a cached user, sign in
 * with saved local or social account details, or register anonymously, and saveUserInfo stores the
 * result in UserSession. startNext and openSelectCity are synchronized and guarded by one-shot
 * flags, and coming back from city selection leads home.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;

import com.iflytek.jni.SecretJNI;
import com.iflytek.location.LocationEntity;
import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.utils.SDCardManager;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.OtherAccountInfo;
import com.torbevo.kalaok.entitys.PostHeader;
import com.torbevo.kalaok.entitys.UserInfo;
import com.torbevo.kalaok.utils.Const;

import unnamed.ChatDatabase;
import unnamed.PrivateChatDatabase;
import unnamed.ChatSessionCache;
import unnamed.ConfigLoadTask;
import unnamed.DateUtils;
import unnamed.FaceUtils;
import unnamed.AppServerClient;
import unnamed.KtvHelper;
import unnamed.Logger;
import unnamed.LocationManager;
import unnamed.NetworkMonitor;
import unnamed.PreferencesCache;
import unnamed.PrefsCache;
import unnamed.RawJsonRequest;
import unnamed.ResponseCallback;
import unnamed.HttpResultCallback;
import unnamed.SignedRequest;
import unnamed.TaskRunner;
import unnamed.UserInfoCheckCallback;
import unnamed.UserSession;
import unnamed.WelcomeCancelListener;
import unnamed.WelcomeHandler;
import unnamed.WelcomeStartCallback;
import unnamed.WelcomeUserCallback;
import unnamed.AppSettingCallback;

@SuppressWarnings({"rawtypes", "unchecked"})
public class WelcomeActivity extends BaseActivity {

	// Compared case-insensitively with the "mode" string saved in the "user_table" preferences.
	public static enum LoginMode{
		QQ,
		SINA,
		LOCAL;
	}
	
	// Set by the first handled location event so that later events are ignored.
	private boolean locationHandled = false;
	// True when the cached location was valid at creation; in that case onEventMainThread ignores
	// every event.
	private boolean locationValid = false;
	/** 是否已开始后续流程 */
	private boolean loginStarted;
	/** 是否进入选择城市 */
	private boolean selectCityStarted;
	private WelcomeHandler handler;

	// Sent by goHomeOnResult with whatever callback is passed in.
	private RawJsonRequest appSettingRequest = new RawJsonRequest("appSetting");

	private HttpResultCallback loginCallback = new WelcomeUserCallback(this);

	private ResponseCallback<BaseResultJson> resultCallback = new AppSettingCallback(this);

	@Override
	protected void onCreate() {
		// Read before registering, so an event that arrives right after registration already sees
		// this value.
		locationValid = LocationManager.getInstance().loadCachedLocation().isLocationValid();
		LocationManager.getInstance().eventBus.register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onCreate so the bus no longer holds this activity.
		LocationManager.getInstance().eventBus.unregister(this);
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initListeners() {
	}

	@Override
	protected void initParams() {
		handler = new WelcomeHandler(this);
		SecretJNI jni = new SecretJNI();
		jni.global_init();
		PostHeader.initHeader(UserSession.postHeader);

		if (NetworkMonitor.getInstance().isConnected()) {
			new TaskRunner<Void>().execute(new ConfigLoadTask(this));
			new TaskRunner<Void>().execute(new WelcomeStartCallback(this));
			SharedPreferences prefs = this.getSharedPreferences("settingIcon", Context.MODE_PRIVATE);
			// The broadcast is sent only when neither the "exist" flag nor hasShortcut reports a
			// shortcut, and the flag is committed before sending, so it is sent once.
			if (!prefs.getBoolean("exist", false) && !DateUtils.hasShortcut()) {// 不存在
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("exist", true);
				editor.commit();
				Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
				// 不允许重复创建
				shortcut.putExtra("duplicate", false);
				// 应用的名字
				shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
				// 快捷图标
				Parcelable icon = Intent.ShortcutIconResource.fromContext(getApplicationContext(),
						R.drawable.app_ic_launcher);
				shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
				// The shortcut starts this same activity with the MAIN action and the LAUNCHER
				// category.
				Intent intent = new Intent(getApplicationContext(), this.getClass());
				intent.setAction("android.intent.action.MAIN");
				intent.addCategory("android.intent.category.LAUNCHER");
				shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
				sendBroadcast(shortcut);
			}
		} else {
			String message = getString(R.string.network_is_unavailable);
			// An empty string is passed for the third button label.
			KtvHelper.showDialogFull(context, message, getString(R.string.confirm), getString(R.string.alert_dialog_cancel), "", new WelcomeCancelListener(this), null);
		}
	}

	/**
	 * 首次启动完成后的操作<br/>
	 * 
	 * @param hasCityCode 为true时直接进入首页，否则进入选择城市<br/>
	 */
	private synchronized void startNext(boolean hasCityCode) {
		// A second call, for example from both a location event and launchNext, returns without
		// doing anything.
		if (loginStarted) {
			return;
		}
		loginStarted = true;
		if (hasCityCode) {
			goHome();
		} else {
			openSelectCity();
		}
	}

	/**
	 * 进入选择城市<br/>
	 */
	private synchronized void openSelectCity() {
		if (selectCityStarted) {
			return;
		}
		selectCityStarted = true;
		// selectCityStarted is set even when the activity is finishing, so city selection is never
		// opened later.
		if (this.isFinish) {
			return;
		}
		Intent intent = new Intent(this, SelectCityActivity.class);
		intent.putExtra("select_city_data", 0);
		// Request code 0x01 is matched in onActivityResult, which goes home whatever the result
		// code is.
		this.startActivityForResult(intent, 0x01);
	}

	public void onEventMainThread(LocationEntity event) {
		if (!locationHandled && !locationValid) {
			locationHandled = true;
			// A null or empty city code in the event leads to city selection; any other city code
			// leads home.
			this.startNext(KtvHelper.hasLength(event.getCityCode()));
			WelcomeActivity.class.getSimpleName();
			Logger.flush();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (0x01 == requestCode) {
			goHome();
		}
	}

	public static void goHomeOnResult(WelcomeActivity activity, ResponseCallback callback) {
		activity.appSettingRequest.executeAsync(callback);
	}

	public static void launchNext(WelcomeActivity activity, boolean forceSelectCity) {
		// Always calls startNext(false), so unless startNext already ran, city selection opens
		// whatever forceSelectCity is.
		activity.startNext(false);
	}

	public static void enterHome(WelcomeActivity activity, boolean onlineKtvEnabled) {
		activity.openHome(onlineKtvEnabled);
	}

	public static boolean isLocationValid(WelcomeActivity activity) {
		return activity.locationValid;
	}

	public static void initApp(WelcomeActivity activity) {
		FaceUtils.initDefaultFaces();
		if (SDCardManager.isMounted()) {
			KtvHelper.ensureDirectory(Const.faceTempDir);
		}
		// Sessions are loaded from both databases only when the cache is still empty.
		if (ChatSessionCache.getSortedSessions().size() == 0) {
			ChatSessionCache.setSessionCaches(PrivateChatDatabase.getInstance().getAllSessions(), ChatDatabase.getInstance().loadSessions());
		}
	}

	public static void saveUser(WelcomeActivity activity, UserInfo info) {
		saveUserInfo(info);
	}

	/** 使用缓存的用户信息，没有则匿名注册 */
	public static void loginWithCache(WelcomeActivity activity) {
		UserInfo info = PreferencesCache.getInstance().getObject(UserInfo.class);
		if (info != null) {
			saveUserInfo(info);
		} else {
			activity.anonymousLogin();
		}
		// Message 102 is posted after one second whether a cached user was found or anonymous
		// registration was started.
		activity.handler.sendEmptyMessageDelayed(102, 1000L);
	}

	/** 自动登录：缓存用户、本地账号或第三方账号 */
	public static void autoLogin(WelcomeActivity activity) {
		// Message 100 is scheduled five seconds ahead, before any login is attempted.
		activity.handler.sendEmptyMessageDelayed(100, 5000L);
		UserInfo info = PreferencesCache.getInstance().getObject(UserInfo.class);
		if (info != null) {
			saveUserInfo(info);
		} else {
			SharedPreferences userTable = activity.context.getSharedPreferences("user_table", 0);
			String account = userTable.getString("email", null);
			String password = userTable.getString("passwd", null);
			// Sign-ins now keep only the password's digest; a password kept in plain text before is
			// digested here.
			String passwordMd5 = userTable.getString("passwdMd5", null);
			String mode = userTable.getString("mode", "local");
			if (LoginMode.LOCAL.name().equalsIgnoreCase(mode)) {
				// Needs a non-empty account plus either a stored digest or a non-empty plain
				// password; the digest is used when present, otherwise the plain password is
				// encoded.
				if (!KtvHelper.isEmptyString(account) && (passwordMd5 != null || !KtvHelper.isEmptyString(password))) {
					SignedRequest request = new SignedRequest("login");
					// DateUtils.isEmail decides whether the account is sent as an email or as a
					// phone number.
					if (DateUtils.isEmail(account)) {
						request.putString("email", account);
					} else {
						request.putString("phone", account);
					}
					// The room's ktvCode is added only when the session has a current room.
					if (UserSession.hasRoom()) {
						request.putString("ktvCode", UserSession.currentRoom.ktvCode);
					}
					request.putString("passwd", passwordMd5 != null ? passwordMd5 : DateUtils.encodePassword(password));
					AppServerClient.send(request, activity.loginCallback);
				} else {
					activity.anonymousLogin();
				}
			} else if (LoginMode.QQ.name().equalsIgnoreCase(mode)) {
				activity.loginWithSns(LoginMode.QQ);
			} else if (LoginMode.SINA.name().equalsIgnoreCase(mode)) {
				activity.loginWithSns(LoginMode.SINA);
			} else {
				activity.anonymousLogin();
			}
		}
	}

	public static ResponseCallback getResultCallback(WelcomeActivity activity) {
		return activity.resultCallback;
	}

	public static void restoreCachedUser(WelcomeActivity activity) {
		UserInfo info = PreferencesCache.getInstance().getObject(UserInfo.class);
		if (info != null) {
			saveUserInfo(info);
		}
	}

	/** 获取用户 */
	private void loginWithSns(LoginMode mode) {
		OtherAccountInfo otherInfo = PrefsCache.getInstance().getObject(mode.name(), OtherAccountInfo.class);
		// With no saved details for that mode, nothing is sent, so this path does not fall back to
		// anonymous registration.
		if (otherInfo == null) {
			return;
		}
		SignedRequest snsRequest = new SignedRequest("snsBindUser");
		snsRequest.putString("source", otherInfo.source);
		snsRequest.putString("uid", otherInfo.uid);
		snsRequest.putString("nickName", otherInfo.nickname);
		AppServerClient.send(snsRequest, loginCallback);
	}

	private void anonymousLogin() {
		SignedRequest request = new SignedRequest("anonymousRegister");
		request.putString("uniqueID", KtvHelper.buildDeviceId());
		AppServerClient.send(request, new UserInfoCheckCallback(this));

	}

	/** 校验并保存用户信息 */
	private static void saveUserInfo(UserInfo loginUser) {
		// The request header takes the new uid and token before the current user is replaced.
		UserSession.postHeader.uid = "" + loginUser.uid;
		UserSession.postHeader.utoken = loginUser.utoken;
		// UserSession.currentUser must be non-null here; its token is kept so that a new user with
		// a null or empty token takes over the old one.
		String originToken = UserSession.currentUser.utoken;
		UserSession.setCurrentUser(loginUser);
		if (KtvHelper.isNullOrEmpty(loginUser.utoken)) {
			UserSession.currentUser.utoken = originToken;
		}
	}

	private synchronized void goHome() {
		openHome(false);
	}

	private void openHome(boolean onlineKtvEnabled) {
		// Existing extras are passed on with "homeluanch" put in again; without extras, a new
		// bundle asks the home screen for location.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			bundle.putSerializable("homeluanch", getIntent().getSerializableExtra("homeluanch"));
		} else {
			bundle = new Bundle();
			bundle.putBoolean("needLocation", true);
		}
		// Set in both branches; goHome always passes false.
		bundle.putBoolean("onlinektvswitch", onlineKtvEnabled);
		HomeFragmentActivity.start(this, bundle);
		// Finishing takes the welcome screen off the back stack once home is opened.
		finish();
	}

	@Override
	protected String getTagForSunFlower() {
		return "启动界面";
	}
}
