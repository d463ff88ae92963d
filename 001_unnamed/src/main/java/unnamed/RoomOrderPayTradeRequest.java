package unnamed;

import com.iflytek.req.factory.bean.BaseAddPayTradeRes;

public final class RoomOrderPayTradeRequest
	implements RequestFactory<BaseAddPayTradeRes>
{
	String orderNo;
	String paymentType;

	public RoomOrderPayTradeRequest(String paramString1, String paramString2)
	{
		this.orderNo = paramString1;
		this.paymentType = paramString2;
	}

	@Override
	public final ApiRequest<BaseAddPayTradeRes> ensureParams()
	{
		// Each call builds a new task that reads orderNo and paymentType when its params are
		// filled.
		return new AddPayTradeTask(this, "addTradeForRoomOrder");
	}
}
