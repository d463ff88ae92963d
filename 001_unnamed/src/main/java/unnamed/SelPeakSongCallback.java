/*
 * Background task that sends the song request with the value 2 for the current room and reports
 * SEL_PEAK_SONG success or failure to the listener.
 */
package unnamed;

import com.iflytek.picksong.menu.EPsMenuType;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class SelPeakSongCallback implements BackgroundTask {

	@Override
	public Object doInBackground() {
		// With no current room no request is sent, and the null result is reported as failure.
		if (UserSession.currentRoom != null) {
			return AppServerClient.sendSongRequest(sid, 
					UserSession.currentRoom.ktvCode, 
					UserSession.currentRoom.roomCode, 
					2, song);
		} else {
			return null;
		}
	}

	@Override
	public void onResult(Object result) {
		BaseResultJson response = (BaseResultJson) result;
		// Success needs a non-null response whose code is 100.
		if (response != null && response.code == 100) {
			if (listener != null) {
				listener.onActionResult(EPsMenuType.SEL_PEAK_SONG, true);
			}
		} else {
			if (listener != null) {
				listener.onActionResult(EPsMenuType.SEL_PEAK_SONG, false);
			}
		}
	}
	
	SelPeakSongCallback(SelPeakSongMenuItem item, String sid, SongCategory song, MenuActionListener listener) {
		this.sid = sid;
		this.song = song;
		this.listener = listener;
	}
	
	private String sid;
	private SongCategory song;
	private MenuActionListener listener;
}
