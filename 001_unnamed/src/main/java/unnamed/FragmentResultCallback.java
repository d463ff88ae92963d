/*
 * Finishes a list load for an AbsRefreshListFragment: it stops the refresh animation, updates the
 * refresh mode from the result, then passes the result to onDataLoaded.
 */
package unnamed;

import android.view.View;

import com.iflytek.ui.action.AbsRefreshListFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class FragmentResultCallback implements ResultListener {
	public FragmentResultCallback(AbsRefreshListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean isActive() {
		// Each liveness check also hides the hint view, and it always answers true.
		fragment.hintView.setVisibility(View.GONE);
		return true;
	}

	@Override
	public final void onResult(BaseResultJson resultJson) {
		fragment.refreshListView.onRefreshComplete();
		fragment.updateRefreshMode(resultJson);
		AbsRefreshListFragment.onDataLoaded(fragment, resultJson);
	}

	private AbsRefreshListFragment fragment;
}
