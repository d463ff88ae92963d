/*
 * Indexed-click handler that shows a wait dialog and sends an asynchronous quit request for the
 * captured arena id. The presenter field is package-visible so that RemoveArenaCallback can
 * refresh the list and dismiss the dialog.
 */
package unnamed;

import android.view.View;

public final class RemoveArenaClickListener implements IndexedClickListener {
	final FightSongListPresenter presenter;
	private String arenaId;

	public RemoveArenaClickListener(FightSongListPresenter presenter, String arenaId) {
		this.presenter = presenter;
		this.arenaId = arenaId;
	}

	@Override
	public final void onClick(View clickedView, int position) {
		this.presenter.activity.showProgressById(R.string.progress_please_wait);
		AppUtils.resolveCall(new QuitArenaRequestFactory(this.arenaId)).executeAsync(new RemoveArenaCallback(this));
	}
}
