package com.iflytek.screenlock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.iflytek.ui.base.BaseFragmentActivity;

import unnamed.ScreenUnlockAction;

/**
 * Tells its listener when the user unlocks the screen. The watcher registers itself on the
 * activity when it is made; the owner unregisters it when it is done.
 */
public class ScreenLockWatcher extends BroadcastReceiver {
	public ScreenUnlockAction listener;

	public ScreenLockWatcher(BaseFragmentActivity activity) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_USER_PRESENT);
		activity.registerReceiver(this, filter);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_USER_PRESENT.equals(intent.getAction()) && listener != null) {
			listener.onAction();
		}
	}
}
