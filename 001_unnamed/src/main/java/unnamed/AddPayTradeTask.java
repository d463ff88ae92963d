/*
 * Sends the "addTradeForRoomOrder" call that RoomOrderPayTradeRequest builds, posting its order
 * number and payment type, and turns the reply body into a BaseAddPayTradeRes.
 */
package unnamed;

import com.iflytek.req.factory.bean.BaseAddPayTradeRes;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class AddPayTradeTask extends ApiRequest
{
	private RoomOrderPayTradeRequest request;

	AddPayTradeTask(RoomOrderPayTradeRequest request, String action)
	{
		super(action);
		this.request = request;
	}

	@Override
	protected final Object parseResult(BaseResultJson response, boolean isLoadMore, Object extraData)
	{
		// Only response.body is parsed; the rest of the BaseResultJson envelope is dropped.
		return FastJson.parseObject(response.body, BaseAddPayTradeRes.class);
	}

	@Override
	protected final void fillParams(SignedRequest signedRequest)
	{
		signedRequest.putString("orderNo", this.request.orderNo);
		signedRequest.putString("paymentType", this.request.paymentType);
	}
}
