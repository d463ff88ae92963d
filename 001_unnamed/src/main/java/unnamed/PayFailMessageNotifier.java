/*
 * Shows the given error message and calls onFailed on the flow's pay listener; with no listener
 * set, neither happens, not even the toast.
 */
package unnamed;

final class PayFailMessageNotifier implements Runnable {
	private OrderPaymentFlow payer;
	private String message;
	
	PayFailMessageNotifier(OrderPaymentFlow orderPaymentFlow, String errorMsg) {
		this.payer = orderPaymentFlow;
		this.message = errorMsg;
	}
	
	@Override
	public void run() {
		if (payer.payListener != null) {
			FaceUtils.showToast(this.message);
			payer.payListener.onFailed();
		}
	}
}
