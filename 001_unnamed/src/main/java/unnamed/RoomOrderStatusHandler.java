/*
 * Handles roomOrderStatusChange. It parses the extra into a BaseOrderStatus on the calling thread,
 * then has OrderStatusPostRunnable post it on the event bus from the main looper 500 ms later.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.iflytek.im.msg.CmdEntity;
import com.iflytek.req.factory.bean.BaseOrderStatus;
import com.iflytek.utils.json.FastJson;

import de.greenrobot.event.EventBus;

public final class RoomOrderStatusHandler extends CommandHandler {

	@Override
	protected final void handle(CmdEntity cmd, EventBus bus) {
		final BaseOrderStatus status = FastJson.parseObject(cmd.getExtra(), BaseOrderStatus.class);

		new Handler(Looper.getMainLooper()).postDelayed(new OrderStatusPostRunnable(this, bus, status), 500L);
	}

	@Override
	protected final String getCommandName() {
		return "roomOrderStatusChange";
	}
}
