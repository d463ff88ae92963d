package unnamed;

import com.iflytek.ui.fragment.menu.BoxGameListFragment;

/**
 * Result of entering or creating a room from the box game list: once in a room, the room's games
 * are loaded.
 */
public final class BoxRequestCallback implements ResultCallback {
	private BoxGameListFragment fragment;

	public BoxRequestCallback(BoxGameListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResult(String bindable, boolean success) {
		if (success && !fragment.detached) {
			BoxGameListFragment.reloadGameList(fragment);
		}
	}
}
