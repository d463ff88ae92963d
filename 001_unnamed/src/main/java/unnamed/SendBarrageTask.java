/*
 * Sends a barrage as a JSON-serialized ChattingData from the current user, together with the
 * chosen font and background colors, and returns the raw result. The sender details come from
 * UserSession's current user. The target and group come from the room when one is joined.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.iflytek.chat.entitys.ChattingData;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;

final class SendBarrageTask extends ApiRequest {
	private SendBarrageRequest factory;

	SendBarrageTask(SendBarrageRequest factory, String action) {
		super(action);
		this.factory = factory;
	}

	@Override
	protected Object parseResult(BaseResultJson result,
			boolean rawResult, Object extra) {
		return result;
	}

	@Override
	protected void fillParams(SignedRequest params) {
		if (UserSession.hasRoom()) {
			params.putString("ktvCode", UserSession.currentRoom.ktvCode);
			params.putString("roomCode", UserSession.currentRoom.roomCode);
		}

		String message = factory.message;

		ChattingData chattingdata = new ChattingData();

		// currentUser is read without a check, so a signed-in user must exist before this task
		// fills its parameters.
		chattingdata.from = UserSession.currentUser.uid + "";

		KtvPersosnInfo ktvpersonsinfo = new KtvPersosnInfo();
		ktvpersonsinfo.avatar = UserSession.currentUser.avatar;
		ktvpersonsinfo.birthday = UserSession.currentUser.birthday;
		ktvpersonsinfo.username = UserSession.currentUser.username;
		ktvpersonsinfo.uid = UserSession.currentUser.uid;

		chattingdata.userInfo = ktvpersonsinfo;
		chattingdata.type = 2;
		if (UserSession.hasRoom()) {
			chattingdata.to = UserSession.currentRoom.groupId + "";
			chattingdata.groupId = UserSession.currentRoom.groupId + "";
		}

		chattingdata.message = message;
				
		// Runs after every field is set, so KtvHelper.parseMessageFlags sees the complete
		// ChattingData before it is serialized.
		KtvHelper.parseMessageFlags(chattingdata);
				
		params.putString("barrageMessage", JSON.toJSONString(chattingdata));
		
		// factory.color must be non-null here, since both color getters are called on it.
		params.putString("fontColor", factory.color.getFontColor());
		params.putString("backgroundColor", factory.color.getBackgroundColor());
	}
}
