/*
 * Tracks whether external storage is mounted, in a static flag. The flag is read lazily from
 * Environment on the first query and, when this class is registered as a receiver, updated by
 * media broadcasts. isAvailable also requires the storage directory to be writable.
 */
package com.iflytek.utils;

import java.io.File;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

/**
 * 外部存储（SD 卡）的状态。注册为广播接收者时，随挂载/移除广播更新状态。
 */
public class SDCardManager extends BroadcastReceiver {

	/** null until the state is first read or a media broadcast arrives */
	private static Boolean mounted;

	public SDCardManager() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
			// Actions other than these four leave the flag unchanged.
			mounted = Boolean.TRUE;
		} else if (Intent.ACTION_MEDIA_REMOVED.equals(action)
				|| Intent.ACTION_MEDIA_UNMOUNTED.equals(action)
				|| Intent.ACTION_MEDIA_BAD_REMOVAL.equals(action)) {
			mounted = Boolean.FALSE;
		}
	}

	/**
	 * SD 卡已挂载并可读写
	 */
	public static boolean isMounted() {
		// Once set, the cached flag is reused. Without a registered receiver, later mount changes
		// are not seen.
		if (mounted == null) {
			mounted = Boolean.valueOf(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()));
		}
		return mounted.booleanValue();
	}

	/**
	 * SD 卡已挂载，且可以写入
	 */
	public static boolean isAvailable() {
		if (!isMounted()) {
			return false;
		}
		File dir = Environment.getExternalStorageDirectory();
		// A null directory counts as unavailable.
		return dir != null && dir.canWrite();
	}
}
