/*
 * Fetches today's PK records for the current room and turns each record into a list item for its
 * winner. Records are parsed from the body, and each one is matched to its users by comparing user
 * ids with the winner field. Each item built is given the factory's adapter.
 */
package unnamed;

import com.iflytek.fightsong.Users;
import com.iflytek.fightsong.pkreocrd.PkRecordListEntity;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

final class TodayPkRecordRequest extends ApiRequest<List<PkRecordListItem>> {

	private PkRecordListFactory factory;

	TodayPkRecordRequest(PkRecordListFactory factory, String apiName) {
		super(apiName);
		this.factory = factory;
	}

	@Override
	protected final List<PkRecordListItem> parseResult(BaseResultJson resultJson, boolean cacheData, List<PkRecordListItem> obj) {
		List<PkRecordListEntity> entityList;
		entityList = FastJson.parseArray(resultJson.body, PkRecordListEntity.class);

		// Items keep the server's record order, minus records whose winner matched no user.
		List<PkRecordListItem> list = new ArrayList<PkRecordListItem>();
		for (PkRecordListEntity entity : entityList) {
			// A fresh wrapper per record means an unmatched record leaves user null and is dropped
			// by the check below.
			PkRecordWrapper wrapper = new PkRecordWrapper();
			for (Users user : entity.getUsers()) {
				// Picks the user whose id equals the winner. With no match the item is
				// skipped, since this loop sets neither user nor record.
				if (user.getUserId() == entity.getWinner()) {
					wrapper.user = user;
					wrapper.record = entity;
					break;
				}
			}
			if (wrapper.user == null) {
				continue;
			}
			list.add(new PkRecordListItem(wrapper, factory.adapter));
		}

		return list;
	}

	@Override
	protected final void fillParams(SignedRequest request) {

		// Without a room, ktvCode and roomCode are simply left out instead of failing.
		if (UserSession.hasRoom()) {
			request.putString("ktvCode", UserSession.currentRoom.ktvCode);
			request.putString("roomCode", UserSession.currentRoom.roomCode);
		}
	}
}
