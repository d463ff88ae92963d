/*
 * Background task that sends a song request with no extra numeric value for the current room and
 * reports PICK_SONG success to the listener only when the response code is 100.
 */
package unnamed;

import com.iflytek.picksong.menu.EPsMenuType;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class PickSongCallback implements BackgroundTask {
	
	@Override
	public Object doInBackground() {
		return request();
	}

	@Override
	public void onResult(Object result) {
		BaseResultJson response = (BaseResultJson) result;
		if (response != null && response.code == 100) {
			if (listener != null) {
				listener.onActionResult(EPsMenuType.PICK_SONG, true);
			}
		} else {
			if (listener != null) {
				listener.onActionResult(EPsMenuType.PICK_SONG, false);
			}
		}
	}
	
	PickSongCallback(PickSongMenuItem item, String sid, SongCategory song, MenuActionListener listener) {
		this.sid = sid;
		this.song = song;
		this.listener = listener;
	}
	
	private BaseResultJson request() {
		try {
			// No room check is made here. A missing room or any other exception is printed and
			// yields null, which is reported as failure.
			return AppServerClient.sendSongRequest(sid, 
					UserSession.currentRoom.ktvCode, 
					UserSession.currentRoom.roomCode, 
					song);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	private String sid;
	private SongCategory song;
	private MenuActionListener listener;

}
