package unnamed;

import com.iflytek.req.factory.bean.BaseAddPayTradeRes;

public final class AddPayTradeRequest2
	implements RequestFactory<BaseAddPayTradeRes>
{
	String orderNo;
	String paymentType;

	public AddPayTradeRequest2(String paramString1, String paramString2)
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
