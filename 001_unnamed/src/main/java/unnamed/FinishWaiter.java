/*
 * Blocks the thread it runs on until the owning PollingRequest's running flag turns false,
 * checking the flag every 50 ms.
 */
package unnamed;

final class FinishWaiter implements Runnable {

	/** <p>轮询请求原对象实例</p> */
	private PollingRequest owner;

	FinishWaiter(PollingRequest request) {
		this.owner = request;
	}

	@Override
	public final void run() {
		while(owner.running) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
