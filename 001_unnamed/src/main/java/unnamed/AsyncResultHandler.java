/*
 * Handles "asyncResult" commands in the CommandHandler chain. It parses the command's extra JSON
 * into an AsyncResultMsg and schedules an AsyncResultPoster on the main looper, which posts it to
 * the event bus 0x1F4 milliseconds (500) later.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.iflytek.im.msg.AsyncResultMsg;
import com.iflytek.im.msg.CmdEntity;
import com.iflytek.utils.json.FastJson;

import de.greenrobot.event.EventBus;

public final class AsyncResultHandler extends CommandHandler {
	@Override
	public final void handle(CmdEntity cmd, EventBus bus) {
		AsyncResultMsg resultMsg = FastJson.parseObject(cmd.getExtra(), AsyncResultMsg.class);
		Handler mainHandler = new Handler(Looper.getMainLooper());
		AsyncResultPoster poster = new AsyncResultPoster(this, bus, resultMsg);
		mainHandler.postDelayed(poster, 0x1F4);
	}

	@Override
	public final String getCommandName() {
		return "asyncResult";
	}
}
