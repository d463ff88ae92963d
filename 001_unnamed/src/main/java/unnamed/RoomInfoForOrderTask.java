/*
 * Fetches the order info for one room by ktvCode and roomCode and parses the body into a
 * RoomForOrderBean.
 */
package unnamed;

import com.iflytek.req.factory.bean.RoomForOrderBean;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class RoomInfoForOrderTask extends ApiRequest
{
	private RoomInfoForOrderRequest request;

	RoomInfoForOrderTask(RoomInfoForOrderRequest roomInfoRequest, String method)
	{
		super(method);
		this.request = roomInfoRequest;
	}

	@Override
	protected final Object parseResult(BaseResultJson response, boolean isLoadMore, Object extraData)
	{
		return FastJson.parseObject(response.body, RoomForOrderBean.class);
	}

	@Override
	protected final void fillParams(SignedRequest params)
	{
		// Both codes are sent as given, with no fallback to UserSession's current room.
		params.putString("ktvCode", this.request.ktvCode);
		params.putString("roomCode", this.request.roomCode);
	}
}
