/*
 * Lazily created singleton that tracks the room's current song and its listeners. It registers
 * itself on the application event bus. Each song list change message triggers notifyListeners,
 * which requests the now-playing song only while the user is in a room and passes the answer to
 * SongUpdateCallback. bindActivity shows a confirmation dialog whose clicks go to
 * SwitchSongClickListener.
 */
package unnamed;

import android.app.Activity;

import com.iflytek.req.factory.bean.NowSong;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.roomorder.SongListChangeMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 房间切歌信息管理
 * 
 */
public final class RoomSongManager implements BridgeDelegate {
	public static RoomSongManager instance;
	public NowSong nowSong;
	List<SongListener> updateListeners = new ArrayList<SongListener>();

	@Override
	public void addListener(SongListener songListener) {
		// Null and already registered listeners are ignored, so each listener is held once.
		if (songListener != null) {
			if (!this.updateListeners.contains(songListener)) {
				this.updateListeners.add(songListener);
				new StringBuilder()
						.append("add updateListener.size: ")
						.append(this.updateListeners.size());
				Logger.debug();
			}
		}
	}

	private RoomSongManager() {
		AppComponent.getInstance().eventBus.register(this);
	}

	public void onEventMainThread(SongListChangeMsg changeMsg) {
		// Event-driven refreshes pass a null host activity to SongUpdateCallback.
		notifyListeners((Activity) null);
	}

	public static RoomSongManager getInstance() {
		if (instance == null) {
			instance = new RoomSongManager();
		}
		return instance;
	}

	@Override
	public void bindActivity(AbsTitleActivity titleActivity) {
		KtvHelper.showDialogFull(
				titleActivity,
				titleActivity.getString(R.string.xm_ktv_toast_switch),
				titleActivity
						.getString(R.string.xm_ktv_toast_yes),
				titleActivity
						.getString(R.string.xm_ktv_selector_image_ok),
				titleActivity
						.getString(R.string.xm_ktv_selector_image_cancel),
				new SwitchSongClickListener(this, titleActivity), null);
	}

	void notifyListeners(Activity hostActivity) {
		if (UserSession.hasRoom()) {
			AppUtils.resolveCall(new NowSongRequest()).executeAsync(
					new SongUpdateCallback(this, hostActivity));
		}
	}
}
