/*
 * Factory for "getRoomInfoForOrder"; holds the ktvCode and roomCode that RoomInfoForOrderTask
 * sends, and the reply becomes a RoomForOrderBean.
 */
package unnamed;

import com.iflytek.req.factory.bean.RoomForOrderBean;

public final class RoomInfoForOrderRequest
	implements RequestFactory<RoomForOrderBean>
{
	String ktvCode;
	String roomCode;

	public RoomInfoForOrderRequest(String targetKtvCode, String targetRoomCode)
	{
		this.ktvCode = targetKtvCode;
		this.roomCode = targetRoomCode;
	}

	@Override
	public final ApiRequest<RoomForOrderBean> ensureParams()
	{
		return new RoomInfoForOrderTask(this, "getRoomInfoForOrder");
	}
}
