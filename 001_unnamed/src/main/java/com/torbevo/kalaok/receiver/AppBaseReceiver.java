/*
 * Reacts to connectivity-change broadcasts, and only while the app's package is running. When an
 * active network is available, it posts NetworkStatus(true) on the application's event bus and, if
 * the user is logged in, asks AppComponent to reconnect. With no usable network, it posts
 * NetworkStatus(false) and marks AppComponent's network as unavailable.
 */
package com.torbevo.kalaok.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.iflytek.common.entity.NetworkStatus;
import com.iflytek.xmmusic.activitys.KtvApplication;

import unnamed.AppComponent;
import unnamed.FaceUtils;
import unnamed.DateUtils;

public class AppBaseReceiver extends BroadcastReceiver {
	private ConnectivityManager connectivityManager;
	private NetworkInfo networkInfo;

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Every other action is ignored, and so is any broadcast arriving while the app is not
		// running.
		if (DateUtils.isAppRunning(context, context.getPackageName()) && ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
			connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			networkInfo = connectivityManager.getActiveNetworkInfo();
			// getActiveNetworkInfo returns null when no network is active, so that case falls into
			// the unavailable branch.
			if (networkInfo != null && networkInfo.isAvailable()) {
				KtvApplication.getInstance().eventBus.post(new NetworkStatus(true));
				String typeName = networkInfo.getTypeName();
				new StringBuilder("[前台]当前网络名称：").append(typeName);

				if (FaceUtils.isLoggedIn()) {
					AppComponent.getInstance().reconnect();
				}
			} else {
				KtvApplication.getInstance().eventBus.post(new NetworkStatus(false));
				AppComponent.getInstance().setNetworkAvailable(false);
			}
		}
	}
}
