/*
 * Handles the stock order creation response for StockOrderPayment by its code. Code 100 starts
 * polling the new order's status with a StockOrderStatusCallback, and 150 hands the order number
 * to checkOrder. Codes 131 and 132 go to onOrderStatusError, and any other code does nothing.
 * Request errors post a ShowTipRunnable to the UI thread.
 */
package unnamed;

import com.iflytek.req.factory.bean.BaseOrderStatus;
import com.iflytek.req.factory.bean.StockOrderRes;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class StockOrderCallback implements ResponseCallback {
	final StockOrderPayment host;

	StockOrderCallback(StockOrderPayment stockOrderPayment) {
		this.host = stockOrderPayment;
	}

	@Override
	public final void onSuccess(Object responseBody, BaseResultJson resultJson) {
		StockOrderRes orderRes = (StockOrderRes) responseBody;
		switch (resultJson.code) {
			case 100: {
				StockOrderPayment payment = this.host;
				// The poll request wraps a StockOrderResultRequest for the new order number,
				// resolved by AppUtils, and both events and results are parsed as BaseOrderStatus.
				PollingRequest<BaseOrderStatus, BaseOrderStatus> poller = new PollingRequest<>(AppUtils.resolveCall(new StockOrderResultRequest(orderRes.getOrderNo())), BaseOrderStatus.class);
				// The poller registers on the event bus in its constructor. The listener is set
				// before start, so the first event or result finds it.
				poller.listener = new StockOrderStatusCallback(payment, orderRes);
				poller.start();
				return;
			}
			case 150:
				StockOrderPayment.checkOrder(this.host, orderRes.getOrderNo());
				return;
			case 131:
			case 132:
				StockOrderPayment.onOrderStatusError(this.host, resultJson);
				return;
		}
	}

	@Override
	public final void onError(BaseResultJson resultJson) {
		this.host.postToUiThread(new ShowTipRunnable(this, resultJson));
	}

	@Override
	public final boolean isAlive() {
		return this.host.activity.isFinishing();
	}
}
