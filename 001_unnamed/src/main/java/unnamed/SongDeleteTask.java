/*
 * Sends a song request for one sid to the current room off the main thread and ignores the reply.
 */
package unnamed;

final class SongDeleteTask implements BackgroundTask {
	private String sid;

	SongDeleteTask(SongItemView owner, String str) {
		sid = str;
	}

	@Override
	public final Object doInBackground() {
		return AppServerClient.sendSongRequest(sid, UserSession.currentRoom.ktvCode, UserSession.currentRoom.roomCode, new FavoritesSongCategory());
	}

	@Override
	public final void onResult(Object result) {
	}
}
