/*
 * Pull-to-refresh listener for the barrage list. Pulling down calls refresh on the activity's data
 * source, and pulling up calls loadMore on the same source.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.iflytek.offlinektv.gift.BarrageActivity;

/**
 * 下拉刷新 加载数据
 */
public final class BarrageRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	private BarrageActivity activity;

	/**
	 * 构造函数
	 */
	public BarrageRefreshListener(BarrageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		BarrageActivity.getDataSource(activity).refresh();
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		BarrageActivity.getDataSource(activity).loadMore();
	}
}
