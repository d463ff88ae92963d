/*
 * Runnable that posts one stock-order status to an EventBus; StockOrderStatusHandler schedules it
 * on the main looper. The handler argument is not stored.
 */
package unnamed;

import com.iflytek.req.factory.bean.BaseOrderStatus;

import de.greenrobot.event.EventBus;

final class StockOrderStatusPoster implements Runnable {
    private EventBus bus;
    private BaseOrderStatus orderStatus;

    StockOrderStatusPoster(StockOrderStatusHandler handler, EventBus bus, BaseOrderStatus orderStatus) {
        this.bus = bus;
        this.orderStatus = orderStatus;
    }

    @Override
    public final void run() {
        bus.post(orderStatus);
    }
}
