/*
 * Handles the create-pay-trade response for StockOrderPayment and starts the chosen payment. On
 * code 100 the body is cast to StockAddPayTradeRes. ALIPAY then runs a PayExecutor with an Alipay
 * handler, parameter provider and result callback, and HMCARD runs an HmCardPayTask. Codes 131 and
 * 132 go to onOrderStatusError, and request errors post a failure runnable.
 */
package unnamed;

import com.iflytek.pay.PayType;
import com.iflytek.req.factory.bean.StockAddPayTradeRes;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class PayTradeCallback implements ResponseCallback {
	final StockOrderPayment host;
	private PayType payType;
	private String orderNo;

	PayTradeCallback(StockOrderPayment stockOrderPayment, PayType payType, String orderNo) {
		this.host = stockOrderPayment;
		this.payType = payType;
		this.orderNo = orderNo;
	}

	@Override
	public final void onSuccess(Object responseBody, BaseResultJson resultJson) {
		StockAddPayTradeRes tradeRes = (StockAddPayTradeRes) responseBody;
		if (resultJson.code == 100) {
			// Only ALIPAY and HMCARD start a payment here; any other pay type returns with no
			// action.
			switch (this.payType) {
				case ALIPAY:
					final PayExecutor payExecutor = new PayExecutor();
					StockOrderPayment payment = this.host;
					String payOrderNo = this.orderNo;
					AlipayPayHandler payHandler = new AlipayPayHandler(payment.activity);
					AlipayParamsProvider paramProvider = new AlipayParamsProvider(payment, tradeRes);
					AlipayPayCallback payCallback = new AlipayPayCallback(payment, payOrderNo);
					payExecutor.execute(payHandler, paramProvider, payCallback);
					break;
				case HMCARD:
					HmCardPayTask hmCardPayTask = new HmCardPayTask(this.host.activity, tradeRes, null, new PayResultCallback(this.host, this.orderNo));
					hmCardPayTask.execute();
					break;
			}
			return;
		}
		// Codes other than 100, 131 and 132 end here without any callback.
		if (resultJson.code == 131 || resultJson.code == 132) {
			StockOrderPayment.onOrderStatusError(this.host, resultJson);
		}
	}

	@Override
	public final void onError(BaseResultJson resultJson) {
		// The toast and the listener call run through postToUiThread rather than directly.
		this.host.postToUiThread(new PayOrderFailedRunnable(this));
	}

	@Override
	public final boolean isAlive() {
		return this.host.activity.isFinishing();
	}
}
