/*
 * Shows the given message as a toast, then reports failure through onFailed to the host listener,
 * if set.
 */
package unnamed;

final class ShowMessageRunnable implements Runnable {
	private StockOrderPayment host;
	private String message;

	ShowMessageRunnable(StockOrderPayment stockOrderPayment, String message) {
		this.host = stockOrderPayment;
		this.message = message;
	}

	public final void run() {
		FaceUtils.showToast(this.message);
		if (this.host.listener != null) {
			this.host.listener.onFailed();
		}
	}
}
