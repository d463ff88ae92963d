/*
 * Maps an Alipay result onto the host pay flow. SUCCESS calls onPaySuccess; CANCEl and every other
 * status call onPayFailed with code 0, each with its own fixed message.
 */
package unnamed;

import com.iflytek.lib.pay.PayResult;

final class AlipayResultListener implements PayExecutorCallback<AlipayOrderParam> {
	private BasePayFlow host;

	AlipayResultListener(BasePayFlow basePayFlow) {
		this.host = basePayFlow;
	}

	public final void onResult(PayResult<AlipayOrderParam> payResult) {
		switch (payResult.getStatus()) {
			case SUCCESS:
				this.host.onPaySuccess();
				break;
			case CANCEl:
				this.host.onPayFailed(0, "支付取消");
				break;
			default:
				this.host.onPayFailed(0, "支付失败");
				break;
		}
	}
}
