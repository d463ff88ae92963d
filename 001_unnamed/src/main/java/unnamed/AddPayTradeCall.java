/*
 * Builds the signed call for the addTradeForStockOrder API. AddPayTradeRequest supplies the order
 * number and payment type, and fillParams adds them along with the current room's ktvCode and
 * roomCode when a room is set. parseResult then turns the response body into a
 * StockAddPayTradeRes.
 */
package unnamed;

import com.iflytek.req.factory.bean.StockAddPayTradeRes;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class AddPayTradeCall extends ApiRequest<StockAddPayTradeRes> {

    private AddPayTradeRequest request;

    AddPayTradeCall(AddPayTradeRequest tradeRequest, String apiName) {
        super(apiName);
        this.request = tradeRequest;
    }

    @Override
    protected final StockAddPayTradeRes parseResult(BaseResultJson response, boolean isLoadMore,
            StockAddPayTradeRes extra) {
        return FastJson.parseObject(response.body, StockAddPayTradeRes.class);
    }

    @Override
    protected final void fillParams(SignedRequest signedRequest) {
        // Room codes are only sent when UserSession reports a room; otherwise just orderNo and
        // paymentType go out.
        if (UserSession.hasRoom()) {
            signedRequest.putString("ktvCode", UserSession.currentRoom.ktvCode);
            signedRequest.putString("roomCode", UserSession.currentRoom.roomCode);
        }
        signedRequest.putString("orderNo", request.orderNo);
        signedRequest.putString("paymentType", request.paymentType);
    }
}
