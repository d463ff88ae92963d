package unnamed;

import com.iflytek.req.factory.bean.RoomForOrderBean;

public final class RoomInfoForOrderRequest
	implements RequestFactory<RoomForOrderBean>
{
	String ktvCode;
	String roomCode;

	public RoomInfoForOrderRequest(String paramString1, String paramString2)
	{
		this.ktvCode = paramString1;
		this.roomCode = paramString2;
	}

	@Override
	public final ApiRequest<RoomForOrderBean> ensureParams()
	{
		// Each call builds a new task that reads ktvCode and roomCode when its params are filled.
		return new RoomInfoForOrderTask(this, "getRoomInfoForOrder");
	}
}
