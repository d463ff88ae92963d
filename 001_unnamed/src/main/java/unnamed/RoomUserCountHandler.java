/*
 * Handles changeRoomUserCount. Only when the parsed message is non-null and a room is held does it
 * store the new count in UserSession and then post the message.
 */
package unnamed;

import com.iflytek.im.msg.CmdEntity;
import com.iflytek.room.data.RoomUserCountChangeMsg;
import com.iflytek.utils.json.FastJson;

import de.greenrobot.event.EventBus;

public final class RoomUserCountHandler extends CommandHandler {

	@Override
	protected final void handle(CmdEntity cmd, EventBus bus) {
		final RoomUserCountChangeMsg bm;
		bm = FastJson.parseObject(cmd.getExtra(), RoomUserCountChangeMsg.class);
		if (bm != null && UserSession.hasRoom()) {
			UserSession.setRoomUserCount(bm.getRoomUserCount());
			bus.post(bm);
		}
	}

	@Override
	protected final String getCommandName() {
		return "changeRoomUserCount";
	}
}
