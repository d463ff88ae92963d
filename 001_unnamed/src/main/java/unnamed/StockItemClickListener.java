/*
 * Removes one cart row on click. The stored row is looked up again by the item's stock ID and
 * deleted, the item is removed from the fragment's adapter, and refreshTitle then updates the
 * count shown in the title.
 */
package unnamed;

import android.view.View;

import com.iflytek.req.factory.bean.StockBean;
import com.iflytek.xmmusic.shoppingcart.ShoppingCartFragment;

public final class StockItemClickListener implements IndexedClickListener {
	private ShoppingCartFragment fragment;
	private CartStockItem item;
	
	public StockItemClickListener(ShoppingCartFragment shoppingCartFragment, CartStockItem
			stockItemAdapter) {
		this.fragment = shoppingCartFragment;
		this.item = stockItemAdapter;
	}
	
	@Override
	public void onClick(View v, int resultCode) {
		//删除item
		StockBean stock = item.stock;
		//删除本地数据记录
		CartManager.getInstance().dao.delete(CartManager.getInstance().findByStockId(stock.getStockID()));
		//从adapter中移除
		fragment.getAdapter().removeItem(item);
		//更新总数
		ShoppingCartFragment.refreshTitle(fragment);
	}

}
