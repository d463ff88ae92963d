/*
 * Handles the attendantServiceProcessStatusChange command. It parses the extra JSON as a
 * StockOrderServiceStatus and posts the result on the event bus, with no null check or room check.
 */
package unnamed;

import com.iflytek.im.msg.CmdEntity;
import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.order.service.StockOrderServiceStatus;

import de.greenrobot.event.EventBus;

public final class AttendantStatusHandler extends CommandHandler {

	@Override
	protected final void handle(CmdEntity cmd, EventBus bus) {
		bus.post(FastJson.parseObject(cmd.getExtra(), StockOrderServiceStatus.class));
	}

	@Override
	protected final String getCommandName() {
		return "attendantServiceProcessStatusChange";
	}
}
