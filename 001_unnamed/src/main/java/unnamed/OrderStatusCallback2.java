package unnamed;

import com.iflytek.req.factory.bean.BaseOrderStatus;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Polling callback for one order number. It matches events and results by order and status, then
 * hands them to the payment flow.
 */
final class OrderStatusCallback2 implements PollingListener {
	private OrderPaymentFlow payer;
	private String orderNo;
	
	OrderStatusCallback2(OrderPaymentFlow orderPaymentFlow, String orderNo) {
		this.payer = orderPaymentFlow;
		this.orderNo = orderNo;
	}
	
	@Override
	public void onError(BaseResultJson checkJson) {
		OrderPaymentFlow.access$4300(this.payer, checkJson);
	}

	@Override
	public void onResult(Object result, BaseResultJson checkJson) {
		BaseOrderStatus orderStatus = (BaseOrderStatus) result;
		OrderPaymentFlow.access$3800(this.payer, orderStatus);
	}

	@Override
	public void onEvent(Object result) {
		BaseOrderStatus event = (BaseOrderStatus) result;
		// An event whose status fails access$4500 is turned into an error carrying the event's
		// status detail.
		if (OrderPaymentFlow.access$4500(this.payer, event.getStatus()))
			OrderPaymentFlow.access$3800(this.payer, event);
		else {
			BaseResultJson checkJson = new BaseResultJson();
			checkJson.clientForTip = event.getStatusDetail();
			OrderPaymentFlow.access$4300(this.payer, checkJson);
		}
	}

	@Override
	public boolean matchesEvent(Object event) {
		BaseOrderStatus eventData = (BaseOrderStatus) event;
		// The order number comparison ignores case, and a null event never matches.
		return (eventData != null) && (eventData.getOrderNo().equalsIgnoreCase(this.orderNo))
				&& (OrderPaymentFlow.access$4500(this.payer, eventData.getStatus()));
	}

	@Override
	public boolean matchesResult(Object result, BaseResultJson checkJson) {
		BaseOrderStatus orderStatus = (BaseOrderStatus) result;
		// A result matches only when it has a success code and a status that passes access$4500.
		return (orderStatus != null)
				&& (CreateOrderTask.isSuccessCode(checkJson.code))
				&& (OrderPaymentFlow.access$4500(this.payer, orderStatus.getStatus()));
	}

	@Override
	public void onStart() {
		// 啥都不干
	}
}
