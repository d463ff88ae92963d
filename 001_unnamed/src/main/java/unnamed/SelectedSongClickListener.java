package unnamed;

import com.iflytek.picksong.menu.EPsMenuType;
import com.iflytek.ui.fragment.SelectedSongFragment;

/**
 * After a successful action from a selected song's menu the list is reloaded.
 */
public final class SelectedSongClickListener implements MenuActionListener {
	private SelectedSongFragment fragment;

	public SelectedSongClickListener(SelectedSongFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onActionResult(EPsMenuType type, boolean result) {
		if (result) {
			fragment.scheduleRefresh();
		}
	}
}
