/*
 * Handles the stockOrderStatusChange command by parsing its extra JSON into a BaseOrderStatus.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.iflytek.im.msg.CmdEntity;
import com.iflytek.req.factory.bean.BaseOrderStatus;
import com.iflytek.utils.json.FastJson;

import de.greenrobot.event.EventBus;

public final class StockOrderStatusHandler extends CommandHandler {
    @Override
    protected final void handle(CmdEntity cmdEntity, EventBus bus) {
        BaseOrderStatus orderStatus = FastJson.parseObject(cmdEntity.getExtra(), BaseOrderStatus.class);
        // The post is delayed by 500 ms and runs on the main looper through
        // StockOrderStatusPoster, so it does not run on the handling thread.
        new Handler(Looper.getMainLooper()).postDelayed(new StockOrderStatusPoster(this, bus, orderStatus), 500);
    }

    @Override
    protected final String getCommandName() {
        return "stockOrderStatusChange";
    }
}
