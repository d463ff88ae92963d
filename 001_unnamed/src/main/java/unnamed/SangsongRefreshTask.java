package unnamed;

import com.iflytek.ui.fragment.SangsongFragment;

/**
 * Delayed reload of the sung-songs list after the room's song list changed.
 */
public final class SangsongRefreshTask implements Runnable {
	private SangsongFragment fragment;

	public SangsongRefreshTask(SangsongFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.loadSongs();
	}
}
