/*
 * Receives broadcasts but takes no action on any of them, since onReceive has an empty body.
 */
package com.torbevo.kalaok.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.text.SimpleDateFormat;

public class PushMessageReceiver extends BroadcastReceiver {

	static {
		new SimpleDateFormat("yyyy-MM-dd H:m:ss");
	}

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
