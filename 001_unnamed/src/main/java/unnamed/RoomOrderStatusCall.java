/*
 * Queries getRoomOrderStatus for a single order number and parses the response body into a
 * BaseOrderStatus; only orderNo is sent, with no room codes.
 */
package unnamed;

import com.iflytek.req.factory.bean.BaseOrderStatus;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class RoomOrderStatusCall extends ApiRequest<BaseOrderStatus> {

    private RoomOrderStatusRequest request;

    RoomOrderStatusCall(RoomOrderStatusRequest statusRequest, String apiName) {
        super(apiName);
        this.request = statusRequest;
    }

    @Override
    protected final BaseOrderStatus parseResult(BaseResultJson response, boolean isLoadMore,
            BaseOrderStatus cachedResult) {
        // The cached result parameter is not consulted, so every response is parsed fresh.
        return FastJson.parseObject(response.body, BaseOrderStatus.class);
    }

     @Override
    protected final void fillParams(SignedRequest signedRequest) {
         signedRequest.putString("orderNo", request.orderNo);
    }
}
