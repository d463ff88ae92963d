/*
 * API request for the singing history. fillParams sends the page, a fixed strength sort and the
 * room code, and adds ktv and room codes when the session has a room. parseResult decodes the body
 * into SingHistoryInfo.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.SingHistoryInfo;
import com.torbevo.kalaok.entitys.SingHistoryListInfo;

/**
 * 演唱历史
 */
final class SingHistoryCall extends ApiRequest {

	private SingHistoryRequest params;

	SingHistoryCall(SingHistoryRequest params, String api) {
		super(api);
		this.params = params;
	}

	@Override
	protected final Object parseResult(BaseResultJson result, boolean isOffLine,
			Object userData) {
		SingHistoryInfo singHistoryInfo = JSONObject.parseObject(result.body, SingHistoryInfo.class);
		// The list field arrives as a JSON string and is parsed a second time into historyList.
		singHistoryInfo.historyList = JSONObject.parseArray(singHistoryInfo.list, SingHistoryListInfo.class);
		return singHistoryInfo;
	}

	@Override
	protected final void fillParams(SignedRequest request) {

		request.putInt("page", params.page);
		request.putString("sort", "strength");
		request.putString("sid", params.roomCode);
		if (UserSession.hasRoom()) {
			request.putString("ktvCode", UserSession.currentRoom.ktvCode);
			request.putString("roomCode", UserSession.currentRoom.roomCode);
		}
	}

}
