/*
 * Holds the order number to look up, and on ensureParams creates a RoomOrderStatusCall bound to
 * getRoomOrderStatus.
 */
package unnamed;

import com.iflytek.req.factory.bean.BaseOrderStatus;

public final class RoomOrderStatusRequest implements RequestFactory<BaseOrderStatus> {
    String orderNo;

    public RoomOrderStatusRequest(String orderNumber) {
        orderNo = orderNumber;
    }

    @Override
    public final ApiRequest<BaseOrderStatus> ensureParams() {
        return new RoomOrderStatusCall(this, "getRoomOrderStatus");
    }
}
