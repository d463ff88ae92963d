package unnamed;

import com.iflytek.ui.fragment.SelectedSongFragment;

/**
 * Delayed reload of the selected-songs list after the room's song list changed.
 */
public final class SelectedRefreshTask implements Runnable {
	private SelectedSongFragment fragment;

	public SelectedRefreshTask(SelectedSongFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.loadSongs();
	}
}
