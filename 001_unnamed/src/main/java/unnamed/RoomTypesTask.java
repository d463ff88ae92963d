/*
 * Request task for getRoomTypesForOrder: fillParams sends only the venue code from its
 * RoomTypesRequest, and parseResult turns the reply body into a list of RoomTypesForOrder.
 */
package unnamed;

import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.ktv.reserve.roomtypelist.RoomTypesForOrder;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

final class RoomTypesTask extends ApiRequest<List<RoomTypesForOrder>> {

    private RoomTypesRequest request;

    RoomTypesTask(RoomTypesRequest roomTypesRequest, String apiName) {
        super(apiName);
        request = roomTypesRequest;
    }

    @Override
    protected final List<RoomTypesForOrder> parseResult(
            BaseResultJson baseResult, boolean flag,
            List<RoomTypesForOrder> extra) {
        // The body goes to FastJson.parseArray with RoomTypesForOrder.class and is returned as the list.
        // Flag and extra are unused.
        List<RoomTypesForOrder> result = FastJson.parseArray(baseResult.body, RoomTypesForOrder.class);
        return result;
    }

    @Override
    protected final void fillParams(SignedRequest signedRequest) {
        // ktvCode is the only parameter, read from the request when fillParams runs.
        signedRequest.putString("ktvCode", request.ktvCode);
    }

}
