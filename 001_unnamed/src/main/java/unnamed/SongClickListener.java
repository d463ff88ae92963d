package unnamed;

import com.iflytek.picksong.menu.EPsMenuType;
import com.iflytek.ui.fragment.SangsongFragment;

/**
 * After a successful action from a sung song's menu the list is reloaded.
 */
public final class SongClickListener implements MenuActionListener {
	private SangsongFragment fragment;

	public SongClickListener(SangsongFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onActionResult(EPsMenuType type, boolean result) {
		if (result) {
			fragment.scheduleRefresh();
		}
	}
}
