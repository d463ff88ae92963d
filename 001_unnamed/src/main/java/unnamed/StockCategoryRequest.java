/*
 * Holds the KTV code whose stock categories are wanted. ensureParams returns a StockCategoryCall
 * bound to getStockCategory that sends this code.
 */
package unnamed;

import com.iflytek.req.factory.bean.StockCategoryBean;

import java.util.List;

public final class StockCategoryRequest implements RequestFactory<List<StockCategoryBean>> {
    String ktvCode;

    public StockCategoryRequest(String targetKtvCode) {
        this.ktvCode = targetKtvCode;
    }

    @Override
    public final ApiRequest<List<StockCategoryBean>> ensureParams() {
        return new StockCategoryCall( this, "getStockCategory");
    }
}
