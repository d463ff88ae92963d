package unnamed;

import com.iflytek.req.factory.bean.StockBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the stock lines of the last settlement answer for the shop screens.
 */
public final class StockManager {
	private static StockManager instance;

	public final List<StockBean> cache = new ArrayList<StockBean>();

	private StockManager() {
	}

	public static synchronized StockManager getInstance() {
		if (instance == null) {
			instance = new StockManager();
		}
		return instance;
	}

	/**
	 * Adds the lines to the cache; a null list adds nothing.
	 */
	public final void setStock(List<StockBean> stock) {
		if (stock != null) {
			cache.addAll(stock);
		}
	}
}
