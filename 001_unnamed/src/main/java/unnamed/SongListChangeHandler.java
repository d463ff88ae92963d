/*
 * Handles the songListChange command by parsing its extra JSON into a SongListChangeMsg and
 * posting it to the bus at once, on the calling thread, with no delay.
 */
package unnamed;

import com.iflytek.im.msg.CmdEntity;
import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.roomorder.SongListChangeMsg;

import de.greenrobot.event.EventBus;

public final class SongListChangeHandler extends CommandHandler {
    @Override
    protected final void handle(CmdEntity cmdEntity, EventBus bus) {
        bus.post(FastJson.parseObject(cmdEntity.getExtra(), SongListChangeMsg.class));
    }

    @Override
    protected final String getCommandName() {
        return "songListChange";
    }
}
