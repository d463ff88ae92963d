/*
 * Places a stock order through createStockOrder. fillParams sends the current room codes when a
 * room is set, then the stock list and the chosen coupon ids, and parseResult reads the body as a
 * StockOrderRes.
 */
package unnamed;

import com.iflytek.req.factory.bean.StockOrderRes;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class CreateStockOrderCall extends ApiRequest<StockOrderRes> {

    private CreateStockOrderRequest request;

    CreateStockOrderCall(CreateStockOrderRequest orderRequest, String apiName) {
        super(apiName);
        this.request = orderRequest;
    }

    @Override
    protected final StockOrderRes parseResult(BaseResultJson response, boolean isLoadMore,
            StockOrderRes cached) {
        return FastJson.parseObject(response.body, StockOrderRes.class);
    }

    @Override
    protected final void fillParams(SignedRequest signedRequest) {
        if (UserSession.hasRoom()) {
            signedRequest.putString("ktvCode", UserSession.currentRoom.ktvCode);
            signedRequest.putString("roomCode", UserSession.currentRoom.roomCode);
        }
        // Stocks and coupon ids come straight from the CreateStockOrderRequest, unchanged.
        signedRequest.putStockList("stock", request.stocks);
        signedRequest.putStringList("couponIds", request.couponIds);
    }
}
