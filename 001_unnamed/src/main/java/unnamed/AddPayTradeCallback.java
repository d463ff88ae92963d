/*
 * Handles the server reply to creating a payment trade for one order and payment type. An error
 * reply is posted to the UI thread as a failure tip. A success reply with code 100 starts the
 * chosen payment channel, passing the trade response and order number to that channel's handlers
 * so the outcome is reported back to the same OrderPaymentFlow.
 */
package unnamed;

import com.iflytek.pay.PayType;
import com.iflytek.req.factory.bean.BaseAddPayTradeRes;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class AddPayTradeCallback implements ResponseCallback {
	final OrderPaymentFlow payer;
	private PayType payType;
	private String orderNo;
	
	AddPayTradeCallback(OrderPaymentFlow orderPaymentFlow, PayType payType, String orderNo) {
		this.payer = orderPaymentFlow;
		this.payType = payType;
		this.orderNo = orderNo;
	}
	
	@Override
	public void onError(BaseResultJson checkJson) {
		payer.runOnUi(new ShowFailTipRunnable(this, checkJson));
	}

	@Override
	public void onSuccess(Object result, BaseResultJson checkJson) {
		BaseAddPayTradeRes tradeRes = (BaseAddPayTradeRes) result;
		// Only code 100 starts a payment. Any other code goes through isNoticeCode before
		// postPayFailure is called.
		if (checkJson.code == 100) {
			// Only ALIPAY and HMCARD start a payment here; any other type, such as WXPAY, falls to
			// default and does nothing.
			switch (payType) {
			case ALIPAY:
				// 支付宝支付
				PayExecutor<AlipayOrderParam> payExecutor = new PayExecutor<AlipayOrderParam>();
				// The handler gets the flow's activity; PayInfoProvider is given the trade
				// response, and PayResultHandler reports the outcome against orderNo.
				AlipayPayHandler alipayPayHandler = new AlipayPayHandler(payer.activity);
				PayInfoProvider payInfoProvider = new PayInfoProvider(payer, tradeRes);
				PayResultHandler payResultHandler = new PayResultHandler(payer, orderNo);
				payExecutor.execute(alipayPayHandler, payInfoProvider, payResultHandler);
				break;
			case HMCARD:
				//好米卡支付
				new HmCardPayTask(payer.activity, tradeRes, null, new PayCallback(payer, orderNo)).execute();
				break;
			default:
				break;
			}
		} else {
			if (payer.isNoticeCode(checkJson.code)) {
				payer.postPayFailure(checkJson);
			}
		}
	}

	@Override
	public boolean isAlive() {
		return payer.activity.isFinishing();
	}
}
