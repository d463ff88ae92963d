/*
 * Runs "getBindHmCardInfo" and hands back the whole response envelope without parsing the body.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class BindHmCardInfoTask extends ApiRequest
{
	BindHmCardInfoTask(BindHmCardInfoRequest cardInfoRequest, String action)
	{
		super(action);
	}

	@Override
	protected final Object parseResult(BaseResultJson response, boolean isLoadMore, Object extra)
	{
		return response;
	}

	@Override
	protected final void fillParams(SignedRequest signedRequest)
	{
		// ktvCode and roomCode are sent only while UserSession has a room; otherwise the call goes
		// out with no parameters.
		if (UserSession.hasRoom())
		{
			signedRequest.putString("ktvCode", UserSession.currentRoom.ktvCode);
			signedRequest.putString("roomCode", UserSession.currentRoom.roomCode);
		}
	}
}
