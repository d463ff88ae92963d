/*
 * Loads the arena list via getPkArenaNoList with the room codes and the factory's listVersion. It
 * writes the parsed FightSongEntity back into the factory before returning it.
 */
package unnamed;

import com.iflytek.fightsong.FightSongEntity;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class PkArenaNoListRequest extends
		ApiRequest<FightSongEntity> {
	private FightSongEntityRequestFactory owner;

	PkArenaNoListRequest(FightSongEntityRequestFactory factory, String method) {
		super(method);
		this.owner = factory;
	}

	protected final void fillParams(SignedRequest request) {
		if (UserSession.hasRoom()) {
			request.putString("ktvCode", UserSession.currentRoom.ktvCode);
			request.putString("roomCode", UserSession.currentRoom.roomCode);
			// A null or empty listVersion is sent as an empty string. With no room, no parameters
			// are sent at all.
			request.putString(
					"listVersion",
					KtvHelper.isNullOrEmpty(this.owner.listVersion) ? ""
							: this.owner.listVersion);
		}

	}

	protected final FightSongEntity parseResult(BaseResultJson json,
			boolean flag, FightSongEntity extra) {
		this.owner.entity = FastJson.parseObject(json.body,
				FightSongEntity.class);
		return this.owner.entity;
	}
}
