/*
 * Finishes a list load for an AbsRefreshListActivity: it stops the refresh animation, updates the
 * refresh mode from the result, then passes the result to onDataLoaded.
 */
package unnamed;

import android.view.View;

import com.iflytek.ui.action.AbsRefreshListActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class ActivityResultCallback implements ResultListener {
	public ActivityResultCallback(AbsRefreshListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean isActive() {
		// Each liveness check also hides the hint view, and it always answers true.
		activity.hintView.setVisibility(View.GONE);
		return true;
	}

	@Override
	public final void onResult(BaseResultJson resultJson) {
		activity.refreshListView.onRefreshComplete();
		activity.updateRefreshMode(resultJson);
		AbsRefreshListActivity.onDataLoaded(activity, resultJson);
	}

	private AbsRefreshListActivity activity;
}
