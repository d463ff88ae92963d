/*
 * Shows a fixed success toast, then notifies the host listener, if one is set, through onSuccess.
 */
package unnamed;

final class PurchaseSuccessRunnable implements Runnable {
	private StockOrderPayment host;

	PurchaseSuccessRunnable(StockOrderPayment stockOrderPayment) {
		this.host = stockOrderPayment;
	}

	public final void run() {
		FaceUtils.showToast("购买成功");
		if (this.host.listener != null) {
			this.host.listener.onSuccess();
		}
	}
}
