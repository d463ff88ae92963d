/*
 * Polling listener that waits for a new stock order to be confirmed and then passes it to
 * StockOrderPayment.onOrderCreated. Every event and result is first logged through logOrderStatus.
 * A status that isOrderSuccess rejects is shown through showMessage with its detail text. Errors
 * are shown the same way, with a default text when the tip is unusable.
 */
package unnamed;

import com.iflytek.req.factory.bean.BaseOrderStatus;
import com.iflytek.req.factory.bean.StockOrderRes;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class StockOrderStatusCallback implements PollingListener {
	private StockOrderPayment host;
	private StockOrderRes stockOrder;

	StockOrderStatusCallback(StockOrderPayment stockOrderPayment, StockOrderRes orderRes) {
		this.host = stockOrderPayment;
		this.stockOrder = orderRes;
	}

	@Override
	public final boolean matchesEvent(Object obj) {
		// Events match on order number alone, ignoring case; the status is judged later in
		// onEvent.
		return ((BaseOrderStatus) obj).getOrderNo().equalsIgnoreCase(this.stockOrder.getOrderNo());
	}

	@Override
	public final boolean matchesResult(Object obj, BaseResultJson resultJson) {
		BaseOrderStatus orderStatus = (BaseOrderStatus) obj;
		// Results need a non-null status, a code that isSuccessCode accepts and a status that
		// isOrderSuccess accepts.
		return orderStatus != null && StockOrderPayment.isSuccessCode(resultJson.code) && StockOrderPayment.isOrderSuccess(orderStatus.getStatus());
	}

	@Override
	public final void onEvent(Object obj) {
		BaseOrderStatus orderStatus = (BaseOrderStatus) obj;
		StockOrderPayment.logOrderStatus(this.host, orderStatus);
		if (StockOrderPayment.isOrderSuccess(orderStatus.getStatus())) {
			StockOrderPayment.onOrderCreated(this.host, this.stockOrder);
		} else {
			this.host.showMessage(orderStatus.getStatusDetail());
		}
	}

	@Override
	public final void onResult(Object obj, BaseResultJson resultJson) {
		BaseOrderStatus orderStatus = (BaseOrderStatus) obj;
		StockOrderPayment.logOrderStatus(this.host, orderStatus);
		// Here code 100 and the status are checked again; if either fails, the status detail is
		// shown instead.
		if (resultJson.code == 100 && StockOrderPayment.isOrderSuccess(orderStatus.getStatus())) {
			StockOrderPayment.onOrderCreated(this.host, this.stockOrder);
		} else {
			this.host.showMessage(orderStatus.getStatusDetail());
		}
	}

	@Override
	public final void onError(BaseResultJson resultJson) {
		// An empty tip, or one equal to ok in any case, is replaced with a fixed failure text
		// before it is shown, so the user never sees a bare ok.
		if (KtvHelper.isEmptyString(resultJson.clientForTip) || resultJson.clientForTip.equalsIgnoreCase("ok")) {
			resultJson.clientForTip = "预定订单生成失败";
		}

		this.host.showMessage(resultJson.clientForTip);
	}

	@Override
	public final void onStart() {

	}
}
