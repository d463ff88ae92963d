package unnamed;

/**
 * Holds an order item so it can be posted as a resend event.
 */
public final class RoomOrderItemRef {
    // 订单对象
    public RoomOrderItem2 item;

    // 构造函数
    public RoomOrderItemRef(RoomOrderItem2 orderObj, RoomOrderItem2 orderObj2) {
        this.item = orderObj2;
    }
}
