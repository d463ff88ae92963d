/*
 * Factory for "getStockByCategoryName", which takes no parameters from the caller.
 */
package unnamed;

import java.util.List;

public final class StockRequest
	implements RequestFactory<List<StockAdapter>>
{
	@Override
	public final ApiRequest<List<StockAdapter>> ensureParams()
	{
		return new StockTask(this, "getStockByCategoryName");
	}
}
