package unnamed;

import com.iflytek.req.factory.bean.RoomForOrderBean;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class RoomInfoForOrderTask extends ApiRequest
{
	private RoomInfoForOrderRequest request;

	RoomInfoForOrderTask(RoomInfoForOrderRequest paramRoomInfoForOrderRequest, String paramString)
	{
		super(paramString);
		this.request = paramRoomInfoForOrderRequest;
	}

	@Override
	protected final Object parseResult(BaseResultJson paramJsonResult, boolean paramBoolean, Object paramObject)
	{
		// The body is parsed into a single RoomForOrderBean, and the boolean and extra object
		// arguments are ignored.
		return FastJson.parseObject(paramJsonResult.body, RoomForOrderBean.class);
	}

	@Override
	protected final void fillParams(SignedRequest paramSignedRequest)
	{
		// Both codes come from the request, not from UserSession, and are sent unconditionally.
		paramSignedRequest.putString("ktvCode", this.request.ktvCode);
		paramSignedRequest.putString("roomCode", this.request.roomCode);
	}
}
