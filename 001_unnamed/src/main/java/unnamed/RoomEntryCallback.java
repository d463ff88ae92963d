package unnamed;

import com.iflytek.ui.fragment.AlreadyPointFragment;

/**
 * Result of entering or creating a room from the played-songs screen: once in a room, the current
 * page is refreshed.
 */
public final class RoomEntryCallback implements ResultCallback {
	private AlreadyPointFragment fragment;

	public RoomEntryCallback(AlreadyPointFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResult(String bindable, boolean success) {
		if (success && !fragment.detached) {
			AlreadyPointFragment.refreshCurrentFragment(fragment);
		}
	}
}
