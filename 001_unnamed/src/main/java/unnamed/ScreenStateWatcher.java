package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its listener when the screen comes back on. The receiver is registered on construction;
 * the owner unregisters intentReceiver when it is done.
 */
public final class ScreenStateWatcher {
	public ScreenOnAction listener;

	public BroadcastReceiver intentReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (Intent.ACTION_SCREEN_ON.equals(intent.getAction()) && listener != null) {
				listener.onAction();
			}
		}
	};

	public ScreenStateWatcher(Context context) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		context.registerReceiver(intentReceiver, filter);
	}
}
