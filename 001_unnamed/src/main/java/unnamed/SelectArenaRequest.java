/*
 * The selectArenaForPk request created by ArenaPkRequestFactory. It sends the current room's
 * ktvCode and roomCode together with the factory's arenaNo.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class SelectArenaRequest extends ApiRequest<BaseResultJson> {

	private ArenaPkRequestFactory factory;

	SelectArenaRequest(ArenaPkRequestFactory f, String apiName) {
		super(apiName);
		this.factory = f;
	}

	@Override
	protected final BaseResultJson parseResult(BaseResultJson json,
	                                           boolean isOffline,
	                                           BaseResultJson extra) {
		// No body parsing takes place; the caller receives the server's BaseResultJson unchanged.
		return json;
	}

	@Override
	protected final void fillParams(SignedRequest request) {
		// Reads UserSession.currentRoom with no hasRoom check, so a room must be set before this
		// runs.
		request.putString("ktvCode", UserSession.currentRoom.ktvCode);
		request.putString("roomCode", UserSession.currentRoom.roomCode);
		request.putString("arenaNo", factory.arenaNo);
	}
}
