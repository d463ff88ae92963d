/*
 * Handles pkArenaStatusChange. It parses the extra into a FightSongListChangeEntity and posts it
 * on the event bus as is, with no null or room check.
 */
package unnamed;

import com.iflytek.fightsong.msg.FightSongListChangeEntity;
import com.iflytek.im.msg.CmdEntity;
import com.iflytek.utils.json.FastJson;

import de.greenrobot.event.EventBus;

public final class PkArenaStatusHandler extends CommandHandler {

	@Override
	protected final void handle(CmdEntity cmd, EventBus bus) {
		final FightSongListChangeEntity msg;
		msg = FastJson.parseObject(cmd.getExtra(), FightSongListChangeEntity.class);
		bus.post(msg);
	}

	@Override
	protected final String getCommandName() {
		return "pkArenaStatusChange";
	}
}
