/*
 * Handles MvStateMessage. It parses the extra into an MvKtvStatusMsg, posts it on the event bus,
 * and then shows a KTV status toast for the same message, with no null check.
 */
package unnamed;

import com.iflytek.custommv.entity.MvKtvStatusMsg;
import com.iflytek.im.msg.CmdEntity;
import com.iflytek.utils.json.FastJson;

import de.greenrobot.event.EventBus;

public final class MvStateHandler extends CommandHandler {

	@Override
	protected final void handle(CmdEntity cmd, EventBus bus) {
		final MvKtvStatusMsg msg = FastJson.parseObject(cmd.getExtra(), MvKtvStatusMsg.class);
		bus.post(msg);
		AppUtils.showKtvStatusToast(msg);
	}

	@Override
	protected final String getCommandName() {
		return "MvStateMessage";
	}
}
