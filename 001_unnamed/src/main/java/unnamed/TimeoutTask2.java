package unnamed;

import java.util.TimerTask;

public final class TimeoutTask2 extends TimerTask {
	private LocationListener owner;

	public TimeoutTask2(LocationListener locator) {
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
