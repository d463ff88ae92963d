/*
 * Shows a success toast, then calls onSuccess on the flow's pay listener if one is set.
 */
package unnamed;

final class PaySuccessNotifier implements Runnable {
	private OrderPaymentFlow payer;
	
	PaySuccessNotifier(OrderPaymentFlow orderPaymentFlow) {
		this.payer = orderPaymentFlow;
	}
	
	@Override
	public void run() {
		FaceUtils.showToast("预定成功");
		if (payer.payListener != null) {
			payer.payListener.onSuccess();
		}
	}
}
