package unnamed;

import com.iflytek.req.factory.bean.GetRoomOrderPriceRes;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class RoomOrderPriceTask extends ApiRequest
{
	private RoomOrderPriceRequest request;

	RoomOrderPriceTask(RoomOrderPriceRequest paramRoomOrderPriceRequest, String paramString)
	{
		super(paramString);
		this.request = paramRoomOrderPriceRequest;
	}

	@Override
	protected final Object parseResult(BaseResultJson paramJsonResult, boolean paramBoolean, Object paramObject)
	{
		return FastJson.parseObject(paramJsonResult.body, GetRoomOrderPriceRes.class);
	}

	@Override
	protected final void fillParams(SignedRequest paramSignedRequest)
	{
		// ktvCode, day, orderFromTime, hours and type are always sent.
		paramSignedRequest.putString("ktvCode", this.request.params.getKtvCode());
		paramSignedRequest.putString("day", this.request.params.getDay());
		paramSignedRequest.putLong("orderFromTime", this.request.params.getOrderFromTime());
		paramSignedRequest.putInt("hours", this.request.params.getHours());
		// couponIds is left out when the list is null or empty.
		if ((this.request.params.getCouponIds() != null) && (this.request.params.getCouponIds().size() > 0))
			paramSignedRequest.putStringList("couponIds", this.request.params.getCouponIds());
		// packageNo is left out unless KtvHelper.hasLength accepts it.
		if (KtvHelper.hasLength(this.request.params.getPackageNo()))
			paramSignedRequest.putString("packageNo", this.request.params.getPackageNo());
		paramSignedRequest.putString("type", this.request.params.getType());
	}
}
