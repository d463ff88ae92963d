/*
 * Holds the category id and creates a StockListCall for the getStock API, which sends the id as
 * categoryID.
 */
package unnamed;

import java.util.List;

public final class StockListRequest implements RequestFactory<List<StockItemAdapter>> {
    int categoryId;
    public StockListRequest(int categoryIdValue) {
        this.categoryId = categoryIdValue;
    }

    @Override
    public final ApiRequest<List<StockItemAdapter>> ensureParams() {
        return new StockListCall( this, "getStock");
    }
}
