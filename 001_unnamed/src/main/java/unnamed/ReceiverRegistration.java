/*
 * Pairs a BroadcastReceiver with its IntentFilter. toString shows both in the form
 * Receiver{receiver filter=filter}.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class ReceiverRegistration {
	private IntentFilter filter;
	public final BroadcastReceiver receiver;
	ReceiverRegistration(IntentFilter filter, BroadcastReceiver receiver) {
		this.filter = filter;
		this.receiver = receiver;
	}

	@Override
	public final String toString() {
		return new StringBuilder(128).append("Receiver{").append(this.receiver)
				.append(" filter=").append(this.filter).append("}").toString();
	}
}
