/*
 * Reports a payment that went through but failed server confirmation: it shows a toast with the
 * server's tip text, then calls the pay listener's onFailed if one is set.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class PayConfirmFailNotifier implements Runnable {
	private BaseResultJson failureJson;
	private OrderPaymentFlow payer;
	
	PayConfirmFailNotifier(OrderPaymentFlow orderPaymentFlow, BaseResultJson basePayTradeRes) {
		this.payer = orderPaymentFlow;
		this.failureJson = basePayTradeRes;
	}
	
	@Override
	public void run() {
		FaceUtils.showToast("支付成功，但服务器端确认失败，请联系客服, 失败信息：" + this.failureJson.clientForTip);
		if (payer.payListener != null) {
			payer.payListener.onFailed();
		}
	}
}
