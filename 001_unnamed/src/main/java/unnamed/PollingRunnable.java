/*
 * Body of the polling thread. After an optional 6-second delay it unregisters the poller from the
 * event bus. It then sends the request synchronously up to maxRetries times while running stays
 * true, sleeping a growing delay after each send.
 */
package unnamed;

final class PollingRunnable implements Runnable {

	/** <p>轮询请求原对象实例</p> */
	private PollingRequest owner;

	PollingRunnable(PollingRequest request) {
		this.owner = request;
	}

	@Override
	public final void run() {

		try {
			if (AppComponent.getInstance().delayEnabled) {
				Thread.sleep(6000);
			}

			final PollingRequest polling = owner;

			AppComponent.getInstance().eventBus.unregister(polling);
			// A missing request is reported as onError(null), and polling ends without any send.
			if (polling.request == null) {
				if (polling.listener != null) {
					polling.listener.onError(null);
				}
				polling.running = false;
				return;
			}

			for (int i = 0; polling.running && i < polling.maxRetries; i++) {
				if (polling.retryCount >= polling.maxRetries) {
					polling.running = false;
					return;
				}
				polling.retryCount++;

				polling.request.executeSync(new PollingCallback(polling));

				try {
					// The delay grows linearly: with a 2000 ms interval, the sleeps are 2000, 4000
					// and then 6000 ms.
					polling.totalDelay += polling.intervalMillis;
					Thread.sleep(polling.totalDelay);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
