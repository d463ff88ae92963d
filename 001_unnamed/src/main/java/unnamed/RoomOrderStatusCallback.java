/*
 * Polling listener that follows one room order until its status is confirmed. Both direct poll
 * results and pushed events are cast to BaseOrderStatus. matchesResult and matchesEvent decide
 * which ones count, and onResult and onEvent report them to the flow through postStatusSuccess or
 * postStatusFailure.
 */
package unnamed;

import com.iflytek.req.factory.bean.BaseOrderStatus;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class RoomOrderStatusCallback implements PollingListener {
	private OrderPaymentFlow payer;
	private String orderNo;
	
	RoomOrderStatusCallback(OrderPaymentFlow orderPaymentFlow, String orderNo) {
		this.payer = orderPaymentFlow;
		this.orderNo = orderNo;
	}
	
	@Override
	public void onError(BaseResultJson checkJson) {
		this.payer.postStatusFailure(checkJson);
	}

	@Override
	public void onResult(Object result, BaseResultJson checkJson) {
		BaseOrderStatus orderStatus = (BaseOrderStatus) result;
		this.payer.postStatusSuccess(orderStatus);
	}

	@Override
	public void onEvent(Object result) {
		BaseOrderStatus event = (BaseOrderStatus) result;
		// An event whose status fails isConfirmSuccess is turned into an error carrying the event's
		// status detail.
		if (this.payer.isConfirmSuccess(event.getStatus()))
			this.payer.postStatusSuccess(event);
		else {
			BaseResultJson checkJson = new BaseResultJson();
			checkJson.clientForTip = event.getStatusDetail();
			this.payer.postStatusFailure(checkJson);
		}
	}

	@Override
	public boolean matchesEvent(Object event) {
		// An event counts only if it names this order, compared ignoring case, and its status
		// passes isConfirmSuccess; a null event is rejected before its order number is read.
		BaseOrderStatus eventData = (BaseOrderStatus) event;
		return (eventData != null) && (eventData.getOrderNo().equalsIgnoreCase(this.orderNo))
				&& (this.payer.isConfirmSuccess(eventData.getStatus()));
	}

	@Override
	public boolean matchesResult(Object result, BaseResultJson checkJson) {
		BaseOrderStatus orderStatus = (BaseOrderStatus) result;
		// A result matches only when it has a success code and a status that passes isConfirmSuccess.
		return (orderStatus != null)
				&& (CreateOrderTask.isSuccessCode(checkJson.code))
				&& (this.payer.isConfirmSuccess(orderStatus.getStatus()));
	}

	@Override
	public void onStart() {
		// 啥都不干
	}
}
