/*
 * Holds an order number and payment type, and through ensureParams hands them to a new
 * AddPayTradeCall bound to the addTradeForStockOrder API.
 */
package unnamed;

import com.iflytek.req.factory.bean.StockAddPayTradeRes;

public final class AddPayTradeRequest implements RequestFactory<StockAddPayTradeRes> {
    String orderNo;
    String paymentType;

    public AddPayTradeRequest(String orderNumber, String payType) {
        orderNo = orderNumber;
        paymentType = payType;
    }

    @Override
    public final ApiRequest<StockAddPayTradeRes> ensureParams() {
        return new AddPayTradeCall(this, "addTradeForStockOrder");
    }
}
