/*
 * Handles roomListForOrderResult by parsing the extra into a RoomListForOrderMsg and posting it on
 * the event bus unchecked.
 */
package unnamed;

import com.iflytek.im.msg.CmdEntity;
import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.roomorder.RoomListForOrderMsg;

import de.greenrobot.event.EventBus;

public final class RoomListForOrderHandler extends CommandHandler {

	@Override
	protected final void handle(CmdEntity cmd, EventBus bus) {
		bus.post(FastJson.parseObject(cmd.getExtra(), RoomListForOrderMsg.class));
	}

	@Override
	protected final String getCommandName() {
		return "roomListForOrderResult";
	}
}
