/*
 * Request factory for room types; each ensureParams builds a RoomTypesTask named
 * getRoomTypesForOrder that sends this ktvCode.
 */
package unnamed;

import com.iflytek.xmmusic.ktv.reserve.roomtypelist.RoomTypesForOrder;

import java.util.List;

public final class RoomTypesRequest implements RequestFactory<List<RoomTypesForOrder>> {

    String ktvCode;

    public RoomTypesRequest(String ktvCode) {
        super();
        this.ktvCode = ktvCode;
    }

    @Override
    public final ApiRequest<List<RoomTypesForOrder>> ensureParams() {
        return new RoomTypesTask(this, "getRoomTypesForOrder");
    }
}
