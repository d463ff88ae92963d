package unnamed;

import com.iflytek.req.factory.bean.RoomPackageListInfo;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class RoomPackageListTask extends ApiRequest
{
	private RoomPackageListRequest request;

	RoomPackageListTask(RoomPackageListRequest paramRoomPackageListRequest, String paramString)
	{
		super(paramString);
		this.request = paramRoomPackageListRequest;
	}

	@Override
	protected final Object parseResult(BaseResultJson paramJsonResult, boolean paramBoolean, Object paramObject)
	{
		// The parsed list is returned directly, without being wrapped or copied.
		return FastJson.parseArray(paramJsonResult.body, RoomPackageListInfo.class);
	}

	@Override
	protected final void fillParams(SignedRequest paramSignedRequest)
	{
		paramSignedRequest.putString("ktvCode", this.request.ktvCode);
		// A fixed size of 1000 is always sent, and no page parameter is added.
		paramSignedRequest.putInt("size", 1000);
	}
}
