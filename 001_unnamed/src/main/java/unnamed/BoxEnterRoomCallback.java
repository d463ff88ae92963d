package unnamed;

import android.support.v4.app.Fragment;

import com.iflytek.ui.fragment.CompChatFragment;
import com.iflytek.ui.fragment.menu.BoxFragment;

/**
 * Result of entering or creating a room from the box page: once in a room, its interaction tab
 * shows the room.
 */
public final class BoxEnterRoomCallback implements ResultCallback {
	private BoxFragment fragment;

	public BoxEnterRoomCallback(BoxFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResult(String bindable, boolean success) {
		if (!success || fragment.detached) {
			return;
		}
		Fragment tab = fragment.getChildFragmentManager().findFragmentByTag("interaction");
		if (tab instanceof CompChatFragment && !((CompChatFragment) tab).detached) {
			CompChatFragment.callRefreshView((CompChatFragment) tab);
		}
	}
}
