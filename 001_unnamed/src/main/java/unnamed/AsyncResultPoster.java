/*
 * Runnable that posts one parsed AsyncResultMsg to the given EventBus when run; AsyncResultHandler
 * schedules it on the main thread.
 */
package unnamed;

import com.iflytek.im.msg.AsyncResultMsg;

import de.greenrobot.event.EventBus;

final class AsyncResultPoster implements Runnable {
	private EventBus bus;
	private AsyncResultMsg msg;

	AsyncResultPoster(AsyncResultHandler handler, EventBus bus, AsyncResultMsg msg) {
		this.bus = bus;
		this.msg = msg;
	}

	@Override
	public final void run() {
		this.bus.post(this.msg);
	}
}
