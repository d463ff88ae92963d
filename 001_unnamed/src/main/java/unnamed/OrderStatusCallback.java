/*
 * Polling listener that follows one order's confirmation for StockOrderPayment. Pushed events and
 * polled results are first tested by the two match methods. onEvent or onResult then choose
 * between the host's onOrderSuccess and onOrderFailed. onError passes a failure response straight
 * to onOrderFailed.
 */
package unnamed;

import com.iflytek.req.factory.bean.BaseOrderStatus;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class OrderStatusCallback implements PollingListener {
	private StockOrderPayment host;
	private String orderNo;

	OrderStatusCallback(StockOrderPayment stockOrderPayment, String orderNo) {
		this.host = stockOrderPayment;
		this.orderNo = orderNo;
	}

	@Override
	public final boolean matchesEvent(Object obj) {
		BaseOrderStatus orderStatus = (BaseOrderStatus) obj;
		// An event matches only if it is non-null, its order number equals the one given at
		// construction ignoring case, and the host rates its status as confirmed.
		return orderStatus != null && orderStatus.getOrderNo().equalsIgnoreCase(this.orderNo) && StockOrderPayment.isOrderConfirmSuccess(this.host, orderStatus.getStatus());
	}

	@Override
	public final boolean matchesResult(Object obj, BaseResultJson resultJson) {
		BaseOrderStatus orderStatus = (BaseOrderStatus) obj;
		// Results skip the order-number check and instead need a code that isSuccessCode accepts,
		// plus a confirmed status.
		return orderStatus != null && StockOrderPayment.isSuccessCode(resultJson.code) && StockOrderPayment.isOrderConfirmSuccess(this.host, orderStatus.getStatus());
	}

	@Override
	public final void onEvent(Object eventResult) {
		BaseOrderStatus orderStatus = (BaseOrderStatus) eventResult;
		// onEvent checks the status itself. When the status is unconfirmed, the status detail
		// becomes the tip of a fresh BaseResultJson that goes to onOrderFailed.
		if (StockOrderPayment.isOrderConfirmSuccess(this.host, orderStatus.getStatus())) {
			StockOrderPayment.onOrderSuccess(this.host, orderStatus);
		} else {
			BaseResultJson resultJson = new BaseResultJson();
			resultJson.clientForTip = orderStatus.getStatusDetail();
			StockOrderPayment.onOrderFailed(this.host, resultJson);
		}
	}

	@Override
	public final void onResult(Object callbackObj, BaseResultJson resultJson) {
		BaseOrderStatus orderStatus = (BaseOrderStatus) callbackObj;
		// Unlike onEvent, no status check is made here; every result given goes to onOrderSuccess.
		StockOrderPayment.onOrderSuccess(this.host, orderStatus);
	}

	@Override
	public final void onError(BaseResultJson resultJson) {
		StockOrderPayment.onOrderFailed(this.host, resultJson);
	}

	@Override
	public final void onStart() {

	}
}
