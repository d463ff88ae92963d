/*
 * Broadcast receiver that WeChatShareHelper registers to hear one of four share result actions; it
 * unregisters itself after handling one.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class WeChatShareReceiver extends BroadcastReceiver {

	private WeChatShareHelper helper;

	WeChatShareReceiver(WeChatShareHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String intentName = intent.getAction();
		if ("wx_share_success".equals(intentName)) {
			if (this.helper.callback != null) {
			}
		} else if ("wx_res_cancel".equals(intentName)) {
			if (this.helper.callback != null) {
			}
		} else if ("wx_res_denied".equals(intentName)) {
			if (this.helper.callback != null) {
			}
		} else if ("wx_res_failed".equals(intentName)) {
		}

		// Unregistering after any received broadcast means each registration handles a single
		// result; the null check covers a helper whose receiver was never set.
		if (this.helper.receiver != null) {
			context.unregisterReceiver(this.helper.receiver);
		}
	}

}
