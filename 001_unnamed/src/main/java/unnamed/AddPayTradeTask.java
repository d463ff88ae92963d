package unnamed;

import com.iflytek.req.factory.bean.BaseAddPayTradeRes;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class AddPayTradeTask extends ApiRequest
{
	private RoomOrderPayTradeRequest request;

	AddPayTradeTask(RoomOrderPayTradeRequest request, String paramString)
	{
		super(paramString);
		this.request = request;
	}

	@Override
	protected final Object parseResult(BaseResultJson paramJsonResult, boolean paramBoolean, Object paramObject)
	{
		// The body is parsed into BaseAddPayTradeRes, and the boolean and extra object arguments
		// are ignored.
		return FastJson.parseObject(paramJsonResult.body, BaseAddPayTradeRes.class);
	}

	@Override
	protected final void fillParams(SignedRequest paramSignedRequest)
	{
		// Both fields are sent unconditionally under the keys orderNo and paymentType, with no
		// check for empty values.
		paramSignedRequest.putString("orderNo", this.request.orderNo);
		paramSignedRequest.putString("paymentType", this.request.paymentType);
	}
}
