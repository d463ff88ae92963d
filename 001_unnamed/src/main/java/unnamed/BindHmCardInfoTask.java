package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class BindHmCardInfoTask extends ApiRequest
{
	BindHmCardInfoTask(BindHmCardInfoRequest paramBindHmCardInfoRequest, String paramString)
	{
		super(paramString);
	}

	@Override
	protected final Object parseResult(BaseResultJson paramJsonResult, boolean paramBoolean, Object paramObject)
	{
		// The raw result is returned unparsed, so callers read the body themselves.
		return paramJsonResult;
	}

	@Override
	protected final void fillParams(SignedRequest paramSignedRequest)
	{
		// Both codes are sent only while a room is set, and otherwise the request carries no
		// params.
		if (UserSession.hasRoom())
		{
			paramSignedRequest.putString("ktvCode", UserSession.currentRoom.ktvCode);
			paramSignedRequest.putString("roomCode", UserSession.currentRoom.roomCode);
		}
	}
}
