/*
 * Posts the adapter's StockBean on the application event bus when its button is clicked.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvApplication;

final class StockClickListener implements View.OnClickListener {
	public StockClickListener(StockAdapter adapter) {
		this.adapter = adapter;
	}

	private StockAdapter adapter;

	@Override
	public void onClick(View v) {
		// Fast repeated clicks are dropped.
		if (DateUtils.isFastClick()) {
			return;
		}
		KtvApplication.getInstance().eventBus.post(adapter.stock);
	}

}
