/*
 * Reacts to two broadcasts on behalf of the service it was built with. A notification tap action
 * clears every shown notification and opens the splash screen with the tap's extras. A
 * connectivity change is handled only while the app is in the background: it posts a network
 * status event, then either reconnects or rebuilds the saved user session.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.iflytek.common.entity.NetworkStatus;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.activitys.SplashActivity;
import com.torbevo.kalaok.entitys.PostHeader;
import com.torbevo.kalaok.entitys.UserInfo;
import com.torbevo.kalaok.service.AppService;

public final class AppBroadcastReceiver extends BroadcastReceiver {
	private AppService service;

	public AppBroadcastReceiver(AppService appservice) {
		service = appservice;
	}

	@Override
	public final void onReceive(final Context context, Intent intent) {
		String action = intent.getAction();
		// The notification action does nothing when it carries no extras.
		if ("com.torbevo.kalaok.receiver.AppNotification".equals(action)) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				NotificationHelper.getInstance().notificationManager.cancelAll();
				SplashActivity.launch(context, bundle);
			}
		} else if (!AppUtils.isAppForeground(AppService.instance, service.getPackageName()) && "android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
			// A missing or unavailable active network counts as a disconnect, so the component's
			// connected flag is cleared as well.
			NetworkInfo networkinfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
			if (networkinfo == null || !networkinfo.isAvailable()) {
				KtvApplication.getInstance().eventBus.post(new NetworkStatus(false));
				AppComponent.getInstance().setConnected(false);
			} else {
				KtvApplication.getInstance().eventBus.post(new NetworkStatus(true));
				new ConnectivityTask();
				String networkName = networkinfo.getTypeName();
				(new StringBuilder()).append("[\u540E\u53F0]\u5F53\u524D\u7F51\u7EDC\u540D\u79F0\uFF1A").append(networkName).toString();
				// A logged-in user only needs a reconnect. Otherwise the cached UserInfo, if
				// present, refills the shared post header and current user, and the component gets
				// the service's listener and callback again.
				if (FaceUtils.isLoggedIn())
					AppComponent.getInstance().reconnect();
				else {
					UserInfo userinfo = PreferencesCache.getInstance().getObject(UserInfo.class);
					if (userinfo != null) {
						PostHeader.initHeader(UserSession.postHeader);
						UserSession.postHeader.uid = (new StringBuilder()).append("").append(userinfo.uid).toString();
						UserSession.postHeader.utoken = userinfo.utoken;
						// This is read before setCurrentUser replaces the current user, so the old
						// token can be restored below.
						String previousToken = UserSession.currentUser.utoken;
						UserSession.setCurrentUser(userinfo);
						// keep the previous token when the stored one is empty
						if (KtvHelper.isNullOrEmpty(userinfo.utoken))
							UserSession.currentUser.utoken = previousToken;
						AppComponent.getInstance().listener = AppService.getListener(service);
						AppComponent.getInstance().callback = AppService.getCallback(service);
					}
				}
			}
		}
	}
}
