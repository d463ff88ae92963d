package unnamed;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.iflytek.ui.fragment.AbsRefreshGridViewFragment;

/**
 * Routes the grid's pull gestures to the fragment's data source: a pull down calls refresh, and a
 * pull up calls loadMore.
 */
public final class GridRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
	public GridRefreshListener(AbsRefreshGridViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
		fragment.adapterProvider.refresh();
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
		fragment.adapterProvider.loadMore();
	}

	private AbsRefreshGridViewFragment fragment;
}
