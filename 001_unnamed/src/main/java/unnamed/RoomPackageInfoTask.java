package unnamed;

import com.iflytek.req.factory.bean.RoomPackageInfo;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class RoomPackageInfoTask extends ApiRequest
{
	private RoomPackageInfoRequest request;

	RoomPackageInfoTask(RoomPackageInfoRequest paramRoomPackageInfoRequest, String paramString)
	{
		super(paramString);
		this.request = paramRoomPackageInfoRequest;
	}

	@Override
	protected final Object parseResult(BaseResultJson paramJsonResult, boolean paramBoolean, Object paramObject)
	{
		// The body is parsed into RoomPackageInfo, and the boolean and extra object arguments are
		// ignored.
		return FastJson.parseObject(paramJsonResult.body, RoomPackageInfo.class);
	}

	@Override
	protected final void fillParams(SignedRequest paramSignedRequest)
	{
		paramSignedRequest.putString("ktvCode", this.request.ktvCode);
		// The room number is sent under the key "no", not "roomNo", and both values are sent even
		// when null.
		paramSignedRequest.putString("no", this.request.roomNo);
	}
}
