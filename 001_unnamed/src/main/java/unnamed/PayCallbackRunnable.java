/*
 * Runnable that passes a stored failure result to the flow's pay listener through onError, if a
 * listener is set.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class PayCallbackRunnable implements Runnable {
	private OrderPaymentFlow payer;
	private BaseResultJson json;

	PayCallbackRunnable(OrderPaymentFlow orderPaymentFlow, BaseResultJson checkJson) {
		this.payer = orderPaymentFlow;
		this.json = checkJson;
	}

	@Override
	public void run() {
		if (payer.payListener != null) {
			payer.payListener.onError(json);
		}
	}
}
