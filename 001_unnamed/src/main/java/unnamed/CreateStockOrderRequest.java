/*
 * Bundles the StockBean list and the coupon id list for one order. ensureParams returns a
 * CreateStockOrderCall bound to createStockOrder that sends both lists, which are stored here by
 * reference.
 */
package unnamed;

import com.iflytek.req.factory.bean.StockBean;
import com.iflytek.req.factory.bean.StockOrderRes;

import java.util.List;

public final class CreateStockOrderRequest implements RequestFactory<StockOrderRes> {
    List<StockBean> stocks;
    List<String> couponIds;

    public CreateStockOrderRequest(List<StockBean> stockList,
            List<String> couponIdList) {
        stocks = stockList;
        couponIds = couponIdList;
    }

    @Override
    public final ApiRequest<StockOrderRes> ensureParams() {
        return new CreateStockOrderCall(this, "createStockOrder");
    }
}
