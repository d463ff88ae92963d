package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Cancels a room order by its order number ("cancelRoomOrder"); the reply is handed on as it is.
 */
public final class CancelOrderRequest implements RequestFactory<BaseResultJson> {
    String orderNo;

    public CancelOrderRequest(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public final ApiRequest<BaseResultJson> ensureParams() {
        return new ApiRequest<BaseResultJson>("cancelRoomOrder") {
            @Override
            protected void fillParams(SignedRequest params) {
                params.putString("orderNo", orderNo);
            }

            @Override
            protected BaseResultJson parseResult(BaseResultJson response, boolean isLoadMore, BaseResultJson extra) {
                return response;
            }
        };
    }
}
