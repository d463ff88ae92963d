/*
 * Factory for "getRoomOrderPrice2"; wraps the CreateRoomOrderParams from which RoomOrderPriceTask
 * reads every field it sends.
 */
package unnamed;

import com.iflytek.req.factory.bean.GetRoomOrderPriceRes;
import com.iflytek.xmmusic.roomorder.CreateRoomOrderParams;

public final class RoomOrderPriceRequest
	implements RequestFactory<GetRoomOrderPriceRes>
{
	CreateRoomOrderParams params;

	public RoomOrderPriceRequest(CreateRoomOrderParams orderParams)
	{
		this.params = orderParams;
	}

	@Override
	public final ApiRequest<GetRoomOrderPriceRes> ensureParams()
	{
		return new RoomOrderPriceTask(this, "getRoomOrderPrice2");
	}
}
