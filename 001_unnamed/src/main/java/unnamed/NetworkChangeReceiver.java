/*
 * Broadcast receiver that, on a connectivity change, refreshes the monitor's connectivity manager
 * and active network info and tells the monitor's listener when no usable network is present.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

final class NetworkChangeReceiver extends BroadcastReceiver {

	private NetworkMonitor owner;

	NetworkChangeReceiver(NetworkMonitor owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Intents with any other action are ignored.
		if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			Logger.error();
			owner.connectivityManager = (ConnectivityManager) owner.context.getSystemService(Context.CONNECTIVITY_SERVICE);
			owner.networkInfo = owner.connectivityManager.getActiveNetworkInfo();
			// A null network info and one reporting unavailable both count as no network; when the
			// listener is null nothing is notified.
			if (owner.networkInfo != null && owner.networkInfo.isAvailable()) {
				String name = owner.networkInfo.getTypeName();
				StringBuilder tmpStr = new StringBuilder();
				tmpStr.append("当前网络名称：");
				tmpStr.append(name);
			} else {
				if(owner.listener!=null){
					owner.listener.onNetworkUnavailable();
				}
			}
			Logger.error();
		}
	}
}
