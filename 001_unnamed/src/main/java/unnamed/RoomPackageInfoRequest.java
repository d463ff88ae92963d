/*
 * Factory for "getRoomPackageInfoForOrder"; holds the ktvCode and room number used to fetch one
 * RoomPackageInfo.
 */
package unnamed;

import com.iflytek.req.factory.bean.RoomPackageInfo;

public final class RoomPackageInfoRequest
	implements RequestFactory<RoomPackageInfo>
{
	String ktvCode;
	String roomNo;

	public RoomPackageInfoRequest(String targetKtvCode, String targetRoomNo)
	{
		this.ktvCode = targetKtvCode;
		this.roomNo = targetRoomNo;
	}

	@Override
	public final ApiRequest<RoomPackageInfo> ensureParams()
	{
		return new RoomPackageInfoTask(this, "getRoomPackageInfoForOrder");
	}
}
