package unnamed;

import android.view.View;

import com.iflytek.ui.action.AbsRefreshListFragment;

public final class FragmentRefreshClickListener implements View.OnClickListener {
	public FragmentRefreshClickListener(AbsRefreshListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// A click puts the list into the same refreshing state that a pull-down gesture produces,
		// and loads as the pull down does.
		fragment.refreshListView.setRefreshing();
		fragment.adapterFactory.refresh();
	}

	private AbsRefreshListFragment fragment;
}
