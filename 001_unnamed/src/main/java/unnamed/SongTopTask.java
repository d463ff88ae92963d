/*
 * Sends a song request of type 1 for one sid to the current room off the main thread and ignores
 * the reply.
 */
package unnamed;

final class SongTopTask implements BackgroundTask {
	private String sid;

	SongTopTask(SongItemView owner, String str) {
		sid = str;
	}

	@Override
	public final Object doInBackground() {
		return AppServerClient.sendSongRequestWithType(sid, UserSession.currentRoom.ktvCode, UserSession.currentRoom.roomCode, 1, new FavoritesSongCategory());
	}

	@Override
	public final void onResult(Object result) {
	}
}
