/*
 * Routes pull-to-refresh gestures on a fragment's list to its adapter factory: pulling down
 * reloads from the start, and pulling up asks for the next page.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.iflytek.ui.action.AbsRefreshListFragment;

public final class FragmentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	public FragmentRefreshListener(AbsRefreshListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.adapterFactory.refresh();
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pulling up fetches further items and does not replace the list.
		fragment.adapterFactory.loadMore();
	}

	private AbsRefreshListFragment fragment;
}
