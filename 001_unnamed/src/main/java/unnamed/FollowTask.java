package unnamed;

import com.iflytek.req.factory.bean.FollowRes;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class FollowTask extends ApiRequest
{
	private FollowRequest request;

	FollowTask(FollowRequest paramFollowRequest, String paramString)
	{
		super(paramString);
		this.request = paramFollowRequest;
	}

	@Override
	protected final Object parseResult(BaseResultJson paramJsonResult, boolean paramBoolean, Object paramObject)
	{
		return FastJson.parseObject(paramJsonResult.body, FollowRes.class);
	}

	@Override
	protected final void fillParams(SignedRequest paramSignedRequest)
	{
		// The sender comes from UserSession.currentUser, not from the request, so a current user
		// must be set before this runs.
		paramSignedRequest.putString("from", String.valueOf(UserSession.currentUser.uid));
		// The target uid is sent as an int, while from is sent as a string.
		paramSignedRequest.putInt("to", this.request.toUid);
		paramSignedRequest.putString("op", this.request.op);
	}
}
