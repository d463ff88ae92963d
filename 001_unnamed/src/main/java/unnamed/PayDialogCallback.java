/*
 * Maps the four actions of the pay method dialog onto one order. Primary pays by ALIPAY, secondary
 * by WXPAY and tertiary by HMCARD. Quaternary ends the flow through the host listener's onFinish,
 * if a listener is set.
 */
package unnamed;

import com.iflytek.pay.PayType;

final class PayDialogCallback implements MenuActionSet {
	private StockOrderPayment host;
	private String orderNo;

	PayDialogCallback(StockOrderPayment stockOrderPayment, String orderNo) {
		this.host = stockOrderPayment;
		this.orderNo = orderNo;
	}

	@Override
	public final void onSecondaryAction() {
		StockOrderPayment.payOrder(this.host, this.orderNo, PayType.WXPAY);
	}

	@Override
	public final void onTertiaryAction() {
		StockOrderPayment.payOrder(this.host, this.orderNo, PayType.HMCARD);
	}

	@Override
	public final void onQuaternaryAction() {
		if (this.host.listener != null) {
			this.host.listener.onFinish();
		}
	}

	@Override
	public final void onPrimaryAction() {
		StockOrderPayment.payOrder(this.host, this.orderNo, PayType.ALIPAY);
	}
}
