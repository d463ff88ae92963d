/*
 * Indexed-click handler that runs a PkQuitTask for the captured arena's number on the presenter's
 * activity; the clicked position is ignored.
 */
package unnamed;

import android.view.View;

import com.iflytek.fightsong.ArenaList;

public final class JoinArenaClickListener implements IndexedClickListener {
	private FightSongListPresenter presenter;
	private ArenaList arena;

	public JoinArenaClickListener(FightSongListPresenter presenter, ArenaList arena) {
		this.presenter = presenter;
		this.arena = arena;
	}

	@Override
	public final void onClick(View clickedView, int itemPosition) {
		new PkQuitTask(this.presenter.activity, this.arena.getArenaNo()).execute();
	}
}
