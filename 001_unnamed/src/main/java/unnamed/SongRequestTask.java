/*
 * Background task that orders a topic song for the current session room. Then, in onResult, it
 * dismisses the progress and disables the item when the server answers code 100.
 */
package unnamed;

import com.iflytek.selectsong.TopicSongItem;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class SongRequestTask implements BackgroundTask {

	private TopicSongItem item;

	public SongRequestTask(TopicSongItem item) {
		this.item = item;
	}

	@Override
	public final Object doInBackground() {
		return AppServerClient.orderSong(TopicSongItem.getSongInfo(item).sid, UserSession.currentRoom.ktvCode, UserSession.currentRoom.roomCode, TopicSongItem.getReqHandler(item));
	}

	@Override
	public final void onResult(Object object) {
		BaseResultJson result = (BaseResultJson) object;
		this.item.activity.dismissProgress();
		// A null result or any other code leaves the item enabled.
		if (result != null && result.code == 100) {
			TopicSongItem.setItemEnabled(this.item, false);
		}
	}

}
