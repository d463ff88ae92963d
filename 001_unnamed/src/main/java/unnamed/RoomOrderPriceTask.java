/*
 * Asks for a room order price built from the stored order params and parses the reply into
 * GetRoomOrderPriceRes.
 */
package unnamed;

import com.iflytek.req.factory.bean.GetRoomOrderPriceRes;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class RoomOrderPriceTask extends ApiRequest
{
	private RoomOrderPriceRequest request;

	RoomOrderPriceTask(RoomOrderPriceRequest priceRequest, String action)
	{
		super(action);
		this.request = priceRequest;
	}

	@Override
	protected final Object parseResult(BaseResultJson response, boolean isLoadMore, Object extra)
	{
		return FastJson.parseObject(response.body, GetRoomOrderPriceRes.class);
	}

	@Override
	protected final void fillParams(SignedRequest signedRequest)
	{
		// ktvCode, day, orderFromTime, hours and type are always sent; orderFromTime goes as a
		// long and hours as an int.
		signedRequest.putString("ktvCode", this.request.params.getKtvCode());
		signedRequest.putString("day", this.request.params.getDay());
		signedRequest.putLong("orderFromTime", this.request.params.getOrderFromTime());
		signedRequest.putInt("hours", this.request.params.getHours());
		// couponIds is left out when the list is null or empty, so an empty list is never sent.
		if ((this.request.params.getCouponIds() != null) && (this.request.params.getCouponIds().size() > 0))
			signedRequest.putStringList("couponIds", this.request.params.getCouponIds());
		// packageNo is added only when KtvHelper.hasLength returns true for it.
		if (KtvHelper.hasLength(this.request.params.getPackageNo()))
			signedRequest.putString("packageNo", this.request.params.getPackageNo());
		signedRequest.putString("type", this.request.params.getType());
	}
}
