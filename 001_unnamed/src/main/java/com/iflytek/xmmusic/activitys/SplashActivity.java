/*
 * Splash screen whose onCreate starts the app's startup work. Native initialisation and request
 * header setup run first, in line. Three TaskRunner jobs are then submitted to read configuration,
 * read stored content and send the start request. A location listener is registered on the
 * LocationManager event bus, and a timer hands that listener to LocationTimeoutTask after 4 s
 * whether or not a location has arrived. checkVersion compares the stored version name with the
 * current one and adds a home-screen shortcut when they differ on a launch that is not the first.
 */
package com.iflytek.xmmusic.activitys;

import com.iflytek.common.entity.AppSettingEntity;
import com.iflytek.jni.SecretJNI;
import com.torbevo.kalaok.entitys.PostHeader;

import java.util.Timer;

import unnamed.UserSession;
import unnamed.ActivityStack;
import unnamed.AmapLocator;
import unnamed.AppUtils;
import unnamed.LocationListener;
import unnamed.LocationManager;
import unnamed.LocationResultListener;
import unnamed.Logger;
import unnamed.NetworkMonitor;
import unnamed.ScreenUtil;
import unnamed.SplashConfigTask;
import unnamed.SplashNavigateCallback;
import unnamed.SplashStartCallback;
import unnamed.SplashStorageTask;
import unnamed.TaskRunner;
import unnamed.LocationTimeoutTask;

/**
 * Activity：闪屏页面。
 */
public class SplashActivity extends BaseActivity {

	/**
	 * FLAG_ACTIVITY_NEW_TASK allows a caller that holds only an application or service context to
	 * start the splash.
	 */
	public static void launch(android.content.Context ctx, android.os.Bundle bundle) {
		android.content.Intent intent = new android.content.Intent(ctx, SplashActivity.class);
		intent.putExtras(bundle);
		intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Back on the splash finishes every activity in the stack, then runs the default handling.
		if(keyCode == android.view.KeyEvent.KEYCODE_BACK) {
			ActivityStack.getInstance().finishAll();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onCreate() {
		// Native init and header setup happen synchronously, before any of the background tasks
		// below is submitted.
		new SecretJNI().global_init();
		PostHeader.initHeader(UserSession.postHeader);
		//读取配置
		TaskRunner<Void> readConfigTask = new TaskRunner<Void>();
		readConfigTask.execute(new SplashConfigTask(this));
		//读取存储内容
		TaskRunner<Void> prepareTask = new TaskRunner<Void>();
		prepareTask.execute(new SplashStorageTask(this));
		//发送启动请求
		TaskRunner<Void> requestTask = new TaskRunner<Void>();
		requestTask.execute(new SplashStartCallback(this));
		//开始定位
		LocationListener l = new LocationListener();
		l.listener = new SplashNavigateCallback(this);
		// The listener starts unfired; the navigate callback, the event bus registration and the
		// timeout task all share this one object, including its timer.
		l.fired = false;
		LocationManager.getInstance().eventBus.register(l);
		LocationManager locationManager = LocationManager.getInstance();
		// Without a network the locator is cleared. With a network, an AmapLocator is created only
		// when none exists, so a locator left from an earlier start is reused.
		if (!NetworkMonitor.getInstance().isConnected()) {
			locationManager.listener = null;
		} else if (locationManager.listener == null) {
			Logger.logLocatorCreate();
			locationManager.listener = new AmapLocator(KtvApplication.getInstance(), new LocationResultListener(locationManager));
		}
		//启动定时任务
		l.timer = new Timer();
		// Location gets 4000 ms (4 s) before LocationTimeoutTask runs with this listener.
		l.timer.schedule(new LocationTimeoutTask(l), 4000L);
		//初始化配置
		AppSettingEntity.getAppsetting(null);
	}
	
	@Override
	protected void initViews() {}
	
	@Override
	protected void initParams() {}

	@Override
	protected void initListeners() {}
	
	@Override
	protected String getTagForSunFlower() {
		return "启动界面";
	}

	public static void checkVersion(SplashActivity activity) {
		android.content.SharedPreferences sp = activity.getSharedPreferences("settingIcon", android.content.Context.MODE_PRIVATE);
		String SPVer = sp.getString("existStr", "");
		String curVer = AppUtils.getVersionName(activity);
		new StringBuilder("curVer: ").append(curVer).append(" preVer: ").append(SPVer);
		Logger.logVersionCheck();
		// Example: stored 1.0, current 1.1, not the first launch, so 1.1 is stored and the
		// shortcut is added, and the next launch finds equal values and does nothing. A
		// never-written stored value is the default empty string, which differs from any non-empty
		// version name.
		if(!SPVer.equals(curVer) && (!ScreenUtil.isFirstLaunch())) {
			android.content.SharedPreferences.Editor editor = sp.edit();
			editor.putString("existStr", curVer);
			editor.commit();
			AppUtils.addHomeShortcut(activity, R.drawable.ic_launcher, R.string.app_name);
		}
	}
}
