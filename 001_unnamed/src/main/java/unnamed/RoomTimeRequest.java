/*
 * Request factory for room times; each ensureParams builds a RoomTimeTask named
 * getRoomTimeForOrder that sends this type and ktvCode.
 */
package unnamed;

import com.iflytek.xmmusic.ktv.reserve.roomtimelist.RoomTimeForOrder;

public final class RoomTimeRequest implements RequestFactory<RoomTimeForOrder> {

    String type;
    String ktvCode;

    public RoomTimeRequest(String type, String ktvCode) {
        super();
        this.type = type;
        this.ktvCode = ktvCode;
    }

    @Override
    public final ApiRequest<RoomTimeForOrder> ensureParams() {
        return new RoomTimeTask(this, "getRoomTimeForOrder");
    }
}
