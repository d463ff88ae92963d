/*
 * Request task for getRoomTimeForOrder: fillParams copies the venue code and type from its
 * RoomTimeRequest into the signed request, and parseResult maps the reply body to one
 * RoomTimeForOrder.
 */
package unnamed;

import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.ktv.reserve.roomtimelist.RoomTimeForOrder;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class RoomTimeTask extends ApiRequest<RoomTimeForOrder> {

    private RoomTimeRequest request;

    RoomTimeTask(RoomTimeRequest timeRequest, String apiName) {
        super(apiName);
        request = timeRequest;
    }

    @Override
    protected final RoomTimeForOrder parseResult(BaseResultJson baseResult,
            boolean isLoadMore, RoomTimeForOrder extra) {
        // The body goes to FastJson.parseObject with RoomTimeForOrder.class. The isLoadMore and
        // extra arguments are not read.
        RoomTimeForOrder result = FastJson.parseObject(baseResult.body, RoomTimeForOrder.class);
        return result;
    }

    @Override
    protected final void fillParams(SignedRequest signedRequest) {
        // Values are read from the request when fillParams runs, and a null field goes to
        // putString unchanged.
        signedRequest.putString("ktvCode", request.ktvCode);
        signedRequest.putString("type", request.type);
    }
}
