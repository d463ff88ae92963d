package unnamed;

import android.view.View;

import com.iflytek.ui.fragment.menu.BoxGameListFragment;

/**
 * Pulling the room's game list down requests it again.
 */
public final class RefreshListenerImpl implements ClickAction {
	private BoxGameListFragment fragment;

	public RefreshListenerImpl(BoxGameListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh(View v) {
		BoxGameListFragment.reloadGameList(fragment);
	}
}
