/*
 * Applies a count change from a cart row's number selector in three steps. It updates the stored
 * ShoppingCartBean row, posts the selector holder on the event bus, and updates the row's
 * StockBean so the next bind shows the new count. Decrease and increase take the same steps with
 * the selector's current value.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.shoppingcart.ShoppingCartBean;

final class NumberChangeListener implements CountChangeListener {
	private CartStockItem item;
	
	NumberChangeListener(CartStockItem stockItemAdapter) {
		this.item = stockItemAdapter;
	}
	
	@Override
	public void onDecrease(ItemCountHolder object) {
		//在本地记录中修改对应商品的份数和总价
		ShoppingCartBean shopCart = CartManager.getInstance().findByStockId(item.stock.getStockID());
		shopCart.setNum(object.counter.current);
		// The total is recomputed from scratch as count × stock price, e.g. 3 at 12 gives 36,
		// rather than adjusted by one unit.
		shopCart.setTotalPrice(shopCart.getNum() * shopCart.getStockBean().getPrice());
		CartManager.getInstance().dao.saveOrUpdate(shopCart);
		//增减数量
		KtvApplication.getInstance().eventBus.post(object);
		//在对象item中设置
		item.stock.setCount(object.counter.current);
	}

	@Override
	public void onIncrease(ItemCountHolder object) {
		//在本地记录中修改对应商品的份数和总价
		ShoppingCartBean shopCart = CartManager.getInstance().findByStockId(item.stock.getStockID());
		shopCart.setNum(object.counter.current);
		shopCart.setTotalPrice(shopCart.getNum() * shopCart.getStockBean().getPrice());
		CartManager.getInstance().dao.saveOrUpdate(shopCart);
		//增减数量
		KtvApplication.getInstance().eventBus.post(object);
		//在对象item中设置
		item.stock.setCount(object.counter.current);
	}

}
