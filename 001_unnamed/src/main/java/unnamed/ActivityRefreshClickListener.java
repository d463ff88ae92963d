package unnamed;

import android.view.View;

import com.iflytek.ui.action.AbsRefreshListActivity;

public final class ActivityRefreshClickListener implements View.OnClickListener {
	public ActivityRefreshClickListener(AbsRefreshListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// A click puts the list into the same refreshing state that a pull-down gesture produces,
		// and loads as the pull down does.
		activity.refreshListView.setRefreshing();
		activity.adapterFactory.refresh();
	}

	private AbsRefreshListActivity activity;
}
