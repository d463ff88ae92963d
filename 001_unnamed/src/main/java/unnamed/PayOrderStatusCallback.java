/*
 * Polling listener that follows the payment status of the order held by a BasePayFlow. The match
 * methods filter events and results with the flow's isSupportedType. onEvent and onResult wrap the
 * status detail through buildResultJson and hand it to onPayResult. Unsupported statuses and
 * errors go to onPayError.
 */
package unnamed;

import com.iflytek.req.factory.bean.BaseOrderStatus;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class PayOrderStatusCallback implements PollingListener {
	private BasePayFlow host;

	PayOrderStatusCallback(BasePayFlow payFlow) {
		this.host = payFlow;
	}

	@Override
	public final boolean matchesEvent(Object eventAttachment) {
		BaseOrderStatus orderStatus = (BaseOrderStatus) eventAttachment;
		// The order number is read from host.order at each check, so it follows whatever order the
		// flow holds at that moment.
		return orderStatus != null && orderStatus.getOrderNo().equalsIgnoreCase(this.host.order.getOrderNo()) && this.host.isSupportedType(orderStatus.getStatus());
	}

	@Override
	public final boolean matchesResult(Object callbackObj, BaseResultJson resultJson) {
		BaseOrderStatus orderStatus = (BaseOrderStatus) callbackObj;
		// A result is accepted for any of five codes: 100, 150, 132, 161 or 131. Any other code is
		// rejected even when the status is supported.
		return orderStatus != null && (resultJson.code == 100 || resultJson.code == 150 || resultJson.code == 132 || resultJson.code == 161 || resultJson.code == 131) && this.host.isSupportedType(orderStatus.getStatus());
	}

	@Override
	public final void onEvent(Object eventResult) {
		BaseOrderStatus orderStatus = (BaseOrderStatus) eventResult;
		if (this.host.isSupportedType(orderStatus.getStatus())) {
			this.host.onPayResult(this.host.buildResultJson(orderStatus.getStatusDetail()));
		} else {
			this.host.onPayError(this.host.buildResultJson(orderStatus.getStatusDetail()));
		}
	}

	@Override
	public final void onResult(Object callbackObj, BaseResultJson resultJson) {
		BaseOrderStatus orderStatus = (BaseOrderStatus) callbackObj;
		// Unlike onEvent, no status check is made here.
		this.host.onPayResult(this.host.buildResultJson(orderStatus.getStatusDetail()));
	}

	@Override
	public final void onError(BaseResultJson resultJson) {
		this.host.onPayError(resultJson);
	}

	@Override
	public final void onStart() {

	}
}
