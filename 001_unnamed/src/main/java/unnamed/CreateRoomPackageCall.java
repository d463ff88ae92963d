/*
 * Submits a room package order to createRoomPackageOrder. It copies ktvCode, no, day, segmentName,
 * phone and note from the request's RoomPackageOrder and parses the response body into a
 * CreateRoomPkgRes.
 */
package unnamed;

import com.iflytek.req.factory.bean.CreateRoomPkgRes;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class CreateRoomPackageCall extends ApiRequest<CreateRoomPkgRes> {

    private CreateRoomPackageRequest request;

    CreateRoomPackageCall(CreateRoomPackageRequest packageRequest, String apiName) {
        super(apiName);
        this.request = packageRequest;
    }

    @Override
    protected final CreateRoomPkgRes parseResult(BaseResultJson response, boolean isLoadMore,
            CreateRoomPkgRes extra) {
        return FastJson.parseObject(response.body, CreateRoomPkgRes.class);
    }

    @Override
    protected final void fillParams(SignedRequest signedRequest) {
        // Unlike the room-aware calls, ktvCode here comes from the order itself, not from
        // UserSession; packageOrder must be non-null or these reads throw a NullPointerException.
        signedRequest.putString("ktvCode", request.packageOrder.ktvCode);
        signedRequest.putString("no", request.packageOrder.no);
        signedRequest.putString("day", request.packageOrder.day);
        signedRequest.putString("segmentName", request.packageOrder.segmentName);
        signedRequest.putString("phone", request.packageOrder.phone);
        signedRequest.putString("note", request.packageOrder.note);
    }
}
