/*
 * Wraps one RoomOrderListItem in a public field. The item stored is the constructor's second
 * argument.
 */
package unnamed;

public final class RoomOrderItemRef {
    // 订单对象
    public RoomOrderListItem item;

    // 构造函数
    public RoomOrderItemRef(RoomOrderListItem orderObj, RoomOrderListItem orderObj2) {
        this.item = orderObj2;
    }
}
