/*
 * Holds the list version sent with getPkArenaNoList and receives the parsed FightSongEntity
 * written back by PkArenaNoListRequest.
 */
package unnamed;

import com.iflytek.fightsong.FightSongEntity;

public final class FightSongEntityRequestFactory implements RequestFactory<FightSongEntity> {
	public String listVersion;
	FightSongEntity entity;

	public final ApiRequest<FightSongEntity> ensureParams() {
		return new PkArenaNoListRequest(this, "getPkArenaNoList");
	}
}
