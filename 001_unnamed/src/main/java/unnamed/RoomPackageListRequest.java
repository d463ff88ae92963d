/*
 * Factory for "getRoomPackageListForOrder"; holds the ktvCode whose packages RoomPackageListTask
 * lists.
 */
package unnamed;

import com.iflytek.req.factory.bean.RoomPackageListInfo;

import java.util.List;

public final class RoomPackageListRequest
	implements RequestFactory<List<RoomPackageListInfo>>
{
	String ktvCode;

	public RoomPackageListRequest(String targetKtvCode)
	{
		this.ktvCode = targetKtvCode;
	}

	@Override
	public final ApiRequest<List<RoomPackageListInfo>> ensureParams()
	{
		return new RoomPackageListTask(this, "getRoomPackageListForOrder");
	}
}
