/*
 * Turns a delete click on a cart row into an event by posting the row's CartStockItem itself on
 * the application's event bus.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvApplication;

final class ItemDeleteClickListener implements View.OnClickListener {
	private CartStockItem item;
	
	ItemDeleteClickListener(CartStockItem stockItemAdapter) {
		this.item = stockItemAdapter;
	}
	
	@Override
	public void onClick(View v) {
		//发送一个消息
		KtvApplication.getInstance().eventBus.post(item);
	}

}
