/*
 * Connects pull-to-refresh gestures on a ViewPager to a paged list: pulling down reloads its first
 * page and pulling up loads more, through the list fixed at construction.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.iflytek.common.pagedisplay.AbsPagerList;

public final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ViewPager> {
	private AbsPagerList list;

	public PullRefreshListener(AbsPagerList list) {
		super();
		this.list = list;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ViewPager> view) {
		list.reloadFirstPage();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ViewPager> view) {
		list.loadMore();
	}

}
