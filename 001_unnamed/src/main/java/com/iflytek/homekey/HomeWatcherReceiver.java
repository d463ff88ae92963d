/*
 * Listens for the system broadcast that closes system dialogs and forwards it to a
 * HomeKeyListener. The constructor registers the receiver on the given context, so creating an
 * instance is enough to start receiving. onReceive reads the "reason" extra and checks it against
 * four reasons: home key, recent apps, lock and assist. Each of the four calls the same onHomeKey
 * callback; any other or missing reason is only logged.
 */
package com.iflytek.homekey;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import unnamed.HomeKeyListener;

public class HomeWatcherReceiver extends BroadcastReceiver {

	private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
	private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
	private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
	private static final String SYSTEM_DIALOG_REASON_LOCK = "lock";
	private static final String SYSTEM_DIALOG_REASON_ASSIST = "assist";
	/**
	 * May be null; every branch checks it before calling, so broadcasts that arrive before it is
	 * assigned are dropped.
	 */
	public HomeKeyListener listener;

	public HomeWatcherReceiver(Context context) {
		context.registerReceiver(this, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Log.i("huajiang","onReceive: action: " + action);
		if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
			// android.intent.action.CLOSE_SYSTEM_DIALOGS
			String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
			Log.i("huajiang","reason: " + reason);
			
			// Calling equals on the constant rather than on reason means a missing reason extra
			// (null) cannot throw; it falls through every branch.
			if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
				// 短按Home键
				Log.i("huajiang","homekey");
				if (listener != null) {
					listener.onHomeKey();
				}
			}
			else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
				// 长按Home键 或者 activity切换键
				Log.i("huajiang","long press home key or activity switch");
				if (listener != null) {
					listener.onHomeKey();
				}
			}
			else if (SYSTEM_DIALOG_REASON_LOCK.equals(reason)) {
				// 锁屏
				Log.i("huajiang","lock");
				if (listener != null) {
					listener.onHomeKey();
				}
			}
			else if (SYSTEM_DIALOG_REASON_ASSIST.equals(reason)) {
				Log.i("huajiang","assist");
				if (listener != null) {
					listener.onHomeKey();
				}
			}

		}
	}

}
