/*
 * Handles the changeTheme command. Only when the parsed RoomThemeChangeMsg is non-null and a room
 * is held does it store the theme's id, name, image and subject in UserSession, and then post the
 * message. Because the session is written first, a subscriber that reads it sees the new theme.
 */
package unnamed;

import com.iflytek.im.msg.CmdEntity;
import com.iflytek.room.data.RoomThemeChangeMsg;
import com.iflytek.utils.json.FastJson;

import de.greenrobot.event.EventBus;

public final class ChangeThemeHandler extends CommandHandler {

	@Override
	protected final void handle(CmdEntity cmd, EventBus bus) {
		final RoomThemeChangeMsg obj;
		obj = FastJson.parseObject(cmd.getExtra(), RoomThemeChangeMsg.class);
		if (obj != null && UserSession.hasRoom()) {
			UserSession.setRoomTheme(obj.getRoomThemeID(),
					obj.getRoomThemeName(), obj.getRoomThemeImage(),
					obj.getRoomThemeSubject());
			bus.post(obj);
		}
	}

	@Override
	protected final String getCommandName() {
		return "changeTheme";
	}
}
