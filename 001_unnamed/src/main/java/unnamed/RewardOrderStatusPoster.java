/*
 * Posts one parsed reward-order status to an EventBus when run; ServiceRewardOrderHandler
 * schedules it on the main looper after a delay. The handler argument is not stored.
 */
package unnamed;

import com.iflytek.xmmusic.order.service.ServiceRewardOrderStatus;

import de.greenrobot.event.EventBus;

final class RewardOrderStatusPoster implements Runnable {
    private EventBus bus;
    private ServiceRewardOrderStatus orderStatus;

    RewardOrderStatusPoster(ServiceRewardOrderHandler handler, EventBus bus, ServiceRewardOrderStatus orderStatus) {
        this.bus = bus;
        this.orderStatus = orderStatus;
    }

    @Override
    public final void run() {
        bus.post(orderStatus);
    }
}
