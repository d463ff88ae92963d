/*
 * Refresh-button handler: it turns pulling back on, shows the list's refreshing state, and asks
 * the activity's data source to reload.
 */
package unnamed;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.iflytek.offlinektv.gift.BarrageActivity;

/**
 * 刷新按钮点击监听器
 */
public final class BarrageRefreshClickListener implements View.OnClickListener {
	private BarrageActivity activity;

	/**
	 * 构造函数
	 */
	public BarrageRefreshClickListener(BarrageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Undoes the DISABLED mode that BarrageLoadListener sets after each load.
		BarrageActivity.getRefreshListView(activity).setMode(Mode.PULL_FROM_START);
		BarrageActivity.getRefreshListView(activity).setRefreshing();
		BarrageActivity.getDataSource(activity).refresh();
	}
}
