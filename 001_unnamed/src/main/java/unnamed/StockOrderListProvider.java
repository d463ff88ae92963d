/*
 * Request factory for the stock order list; each call makes a new getKtvStockOrderList request.
 */
package unnamed;

import java.util.List;

public final class StockOrderListProvider implements RequestFactory<List<StockOrderAdapter>> {
    @Override
    public final ApiRequest<List<StockOrderAdapter>> ensureParams() {
        return new StockOrderListRequest(this, "getKtvStockOrderList");
    }
}
