/*
 * Handles the serviceRewardOrderStatusChange command by parsing the command's extra JSON into a
 * ServiceRewardOrderStatus for the bus.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.iflytek.im.msg.CmdEntity;
import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.order.service.ServiceRewardOrderStatus;

import de.greenrobot.event.EventBus;

public final class ServiceRewardOrderHandler extends CommandHandler {
    @Override
    protected final void handle(CmdEntity cmdEntity, EventBus bus) {
        ServiceRewardOrderStatus orderStatus = FastJson.parseObject(cmdEntity.getExtra(), ServiceRewardOrderStatus.class);
        // The post is delayed by 500 ms on the main looper, so it reaches the bus on the main
        // thread and not on the thread that handled the command.
        new Handler(Looper.getMainLooper()).postDelayed(new RewardOrderStatusPoster(this, bus, orderStatus), 500);
    }

    @Override
    protected final String getCommandName() {
        return "serviceRewardOrderStatusChange";
    }
}
