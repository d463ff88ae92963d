/*
 * Handles pkStatusChange. The extra is parsed into a PkStatusChangeMsg and posted on the event bus
 * without a null or room check.
 */
package unnamed;

import com.iflytek.fightsong.msg.PkStatusChangeMsg;
import com.iflytek.im.msg.CmdEntity;
import com.iflytek.utils.json.FastJson;

import de.greenrobot.event.EventBus;

public final class PkStatusHandler extends CommandHandler {

	@Override
	protected final void handle(CmdEntity cmd, EventBus bus) {
		final PkStatusChangeMsg msg = FastJson.parseObject(cmd.getExtra(), PkStatusChangeMsg.class);
		bus.post(msg);
	}

	@Override
	protected final String getCommandName() {
		return "pkStatusChange";
	}
}
