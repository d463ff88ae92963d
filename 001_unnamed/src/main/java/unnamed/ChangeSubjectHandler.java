/*
 * Handles the changeSubject command. The extra is parsed into a RoomSubjectChangeMsg, and only
 * when parsing succeeded and UserSession holds a room is the new subject stored in the session and
 * the message posted.
 */
package unnamed;

import com.iflytek.im.msg.CmdEntity;
import com.iflytek.room.data.RoomSubjectChangeMsg;
import com.iflytek.utils.json.FastJson;

import de.greenrobot.event.EventBus;

public final class ChangeSubjectHandler extends CommandHandler {

	@Override
	protected final void handle(CmdEntity cmd, EventBus bus) {
		final RoomSubjectChangeMsg obj;
		obj = FastJson.parseObject(cmd.getExtra(), RoomSubjectChangeMsg.class);
		if (obj != null && UserSession.hasRoom()) {
			UserSession.setRoomSubject(obj.getRoomSubject());
			bus.post(obj);
		}
	}

	@Override
	protected final String getCommandName() {
		return "changeSubject";
	}
}
