/*
 * Maps the four actions of the payment-method menu for one order. The first three request payment
 * for that order with ALIPAY, WXPAY or HMCARD. The fourth makes no request and only calls onFinish
 * on the pay listener.
 */
package unnamed;

import com.iflytek.pay.PayType;

final class PayTypeSelectListener implements MenuActionSet {
	private OrderPaymentFlow payer;
	private String orderNo;
	
	PayTypeSelectListener(OrderPaymentFlow orderPaymentFlow, String orderNo) {
		this.payer = orderPaymentFlow;
		this.orderNo = orderNo;
	}
	
	@Override
	public void onPrimaryAction() {
		this.payer.requestPayment(this.orderNo, PayType.ALIPAY);
	}
	
	@Override
	public void onSecondaryAction() {
		this.payer.requestPayment(this.orderNo, PayType.WXPAY);
	}
	
	@Override
	public void onTertiaryAction() {
		this.payer.requestPayment(this.orderNo, PayType.HMCARD);
	}
	
	@Override
	public void onQuaternaryAction() {
		if (payer.payListener != null) {
			payer.payListener.onFinish();
		}
	}
}
