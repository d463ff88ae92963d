/*
 * Timer check on a locator: if its fired flag is still false when the task runs, its handler is
 * sent message 1001.
 */
package unnamed;

import java.util.TimerTask;

public final class LocationTimeoutTask extends TimerTask {
	private LocationListener owner;

	public LocationTimeoutTask(LocationListener locator) {
		owner = locator;
	}

	@Override
	public final void run() {
		if (!owner.fired) {
			Logger.error();
			owner.handler.sendEmptyMessage(1001);
		}
	}
}
