package unnamed;

import com.iflytek.custommv.entity.MvCloudStatusMsg;
import com.iflytek.im.msg.CmdEntity;
import com.iflytek.utils.json.FastJson;

import de.greenrobot.event.EventBus;

public final class CustomMvCloudHandler extends CommandHandler {

	@Override
	protected final void handle(CmdEntity cmd, EventBus bus) {
		// Posts whatever FastJson.parseObject returns for the extra, with no null check or room check.
		bus.post(FastJson.parseObject(cmd.getExtra(), MvCloudStatusMsg.class));
	}

	@Override
	protected final String getCommandName() {
		return "customMvResultForCloud";
	}
}
