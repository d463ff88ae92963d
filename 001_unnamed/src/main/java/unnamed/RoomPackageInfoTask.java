/*
 * Fetches the package info for one room and parses the body into a RoomPackageInfo.
 */
package unnamed;

import com.iflytek.req.factory.bean.RoomPackageInfo;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class RoomPackageInfoTask extends ApiRequest
{
	private RoomPackageInfoRequest request;

	RoomPackageInfoTask(RoomPackageInfoRequest packageRequest, String action)
	{
		super(action);
		this.request = packageRequest;
	}

	@Override
	protected final Object parseResult(BaseResultJson response, boolean isLoadMore, Object cached)
	{
		return FastJson.parseObject(response.body, RoomPackageInfo.class);
	}

	@Override
	protected final void fillParams(SignedRequest params)
	{
		params.putString("ktvCode", this.request.ktvCode);
		// The room number is sent under the key "no".
		params.putString("no", this.request.roomNo);
	}
}
