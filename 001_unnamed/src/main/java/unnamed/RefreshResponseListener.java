package unnamed;

import com.iflytek.ui.fragment.SelectedSongFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Refresh button of the selected-songs page: asks the room's song list off the UI thread, then
 * fills the page the same way as a normal load and closes the progress dialog.
 */
public final class RefreshResponseListener implements BackgroundTask<BaseResultJson> {
	private SelectedSongFragment fragment;

	public RefreshResponseListener(SelectedSongFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Without a room nothing is asked and the result is null.
	 */
	@Override
	public final BaseResultJson doInBackground() {
		if (!UserSession.hasRoom()) {
			return null;
		}
		SignedRequest qb = new SignedRequest("songList");
		qb.putString("ktvCode", UserSession.currentRoom.ktvCode);
		qb.putString("roomCode", UserSession.currentRoom.roomCode);
		qb.putInt("page", 1);
		return AppServerClient.send(qb);
	}

	@Override
	public final void onResult(BaseResultJson result) {
		SelectedResponseListener listener = new SelectedResponseListener(fragment);
		if (listener.isCancelled()) {
			return;
		}
		listener.onResult(result, listener.isSuccess(result), null);
	}
}
