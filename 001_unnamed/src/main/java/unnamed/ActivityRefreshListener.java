/*
 * Routes pull-to-refresh gestures on an activity's list to its adapter factory: pulling down
 * reloads from the start, and pulling up asks for the next page.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.iflytek.ui.action.AbsRefreshListActivity;

public final class ActivityRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	public ActivityRefreshListener(AbsRefreshListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.adapterFactory.refresh();
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pulling up fetches further items and does not replace the list.
		activity.adapterFactory.loadMore();
	}

	private AbsRefreshListActivity activity;
}
