/*
 * Background task that sends the song request with the value 1 for the current room, then reports
 * PEAK_SONG success or failure to the listener.
 */
package unnamed;

import com.iflytek.picksong.menu.EPsMenuType;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class PeakSongCallback implements BackgroundTask {
	
	@Override
	public Object doInBackground() {
		// Without a current room no request is sent and null is returned, which onResult treats as
		// failure.
		if (UserSession.currentRoom != null) {
			return AppServerClient.sendSongRequest(sid, 
					UserSession.currentRoom.ktvCode, 
					UserSession.currentRoom.roomCode, 
					1, song);
		} else {
			return null;
		}
	}
	
	@Override
	public void onResult(Object result) {
		BaseResultJson response = (BaseResultJson) result;
		// Only a non-null response with code 100 counts as success.
		if (response != null && response.code == 100) {
			if (listener != null) {
				listener.onActionResult(EPsMenuType.PEAK_SONG, true);
			}
		} else {
			if (listener != null) {
				listener.onActionResult(EPsMenuType.PEAK_SONG, false);
			}
		}
	}
	
	PeakSongCallback(PeakSongMenuItem item, String sid, SongCategory song, MenuActionListener listener) {
		this.sid = sid;
		this.song = song;
		this.listener = listener;
	}
	
	private String sid;
	private SongCategory song;
	private MenuActionListener listener;
}
