/*
 * Holds the RoomPackageOrder to submit, and through ensureParams creates a CreateRoomPackageCall
 * for the createRoomPackageOrder API that reads it.
 */
package unnamed;

import com.iflytek.req.factory.bean.CreateRoomPkgRes;

public final class CreateRoomPackageRequest implements RequestFactory<CreateRoomPkgRes> {
    RoomPackageOrder packageOrder;

    public CreateRoomPackageRequest(RoomPackageOrder roomOrder) {
        this.packageOrder = roomOrder;
    }

    @Override
    public final ApiRequest<CreateRoomPkgRes> ensureParams() {
        return new CreateRoomPackageCall(this, "createRoomPackageOrder");
    }
}
