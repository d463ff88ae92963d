/*
 * Shows a fixed toast that the payment order could not be created, then calls onFailed on the
 * host's listener, if any.
 */
package unnamed;

final class PayOrderFailedRunnable implements Runnable {
	private PayTradeCallback owner;

	PayOrderFailedRunnable(PayTradeCallback callback) {
		this.owner = callback;
	}

	public final void run() {
		FaceUtils.showToast("生成支付订单失败");
		if (this.owner.host.listener != null) {
			this.owner.host.listener.onFailed();
		}
	}
}
