/*
 * Lists the packages for one ktvCode and returns FastJson's parsed list of RoomPackageListInfo as
 * it is, without wrapping.
 */
package unnamed;

import com.iflytek.req.factory.bean.RoomPackageListInfo;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class RoomPackageListTask extends ApiRequest
{
	private RoomPackageListRequest request;

	RoomPackageListTask(RoomPackageListRequest packageListRequest, String action)
	{
		super(action);
		this.request = packageListRequest;
	}

	@Override
	protected final Object parseResult(BaseResultJson response, boolean isLoadMore, Object extra)
	{
		return FastJson.parseArray(response.body, RoomPackageListInfo.class);
	}

	@Override
	protected final void fillParams(SignedRequest signedRequest)
	{
		signedRequest.putString("ktvCode", this.request.ktvCode);
		// The size is fixed at 1000 on every call, and isLoadMore is not consulted.
		signedRequest.putInt("size", 1000);
	}
}
