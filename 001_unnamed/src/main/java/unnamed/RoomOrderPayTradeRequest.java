/*
 * Factory for "addTradeForRoomOrder"; holds the order number and payment type that AddPayTradeTask
 * posts, and the reply is parsed as BaseAddPayTradeRes.
 */
package unnamed;

import com.iflytek.req.factory.bean.BaseAddPayTradeRes;

public final class RoomOrderPayTradeRequest
	implements RequestFactory<BaseAddPayTradeRes>
{
	String orderNo;
	String paymentType;

	public RoomOrderPayTradeRequest(String orderNumber, String payType)
	{
		this.orderNo = orderNumber;
		this.paymentType = payType;
	}

	@Override
	public final ApiRequest<BaseAddPayTradeRes> ensureParams()
	{
		return new AddPayTradeTask(this, "addTradeForRoomOrder");
	}
}
