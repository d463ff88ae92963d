/*
 * Posts one stored BaseOrderStatus on the given event bus when run. RoomOrderStatusHandler
 * schedules it on the main looper 500 ms after the command arrives.
 */
package unnamed;

import com.iflytek.req.factory.bean.BaseOrderStatus;

import de.greenrobot.event.EventBus;

final class OrderStatusPostRunnable implements Runnable {

	private EventBus bus;
	private BaseOrderStatus status;

	OrderStatusPostRunnable(RoomOrderStatusHandler roomOrderStatusHandler, EventBus bus,
	                               BaseOrderStatus status) {

		this.bus = bus;
		this.status = status;
	}

	@Override
	public final void run() {
		bus.post(status);
	}
}
