package unnamed;

import com.iflytek.data.guessgame.NowSongData.NowSongResultObj;
import com.iflytek.ui.fragment.CompChatFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Reply to the room chat page's now-song request: the room subject it carries is kept in the
 * session's current room.
 */
public final class ChatNowSongCallback implements ResponseCallback {
	private CompChatFragment fragment;

	public ChatNowSongCallback(CompChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess(Object data, BaseResultJson resultJson) {
		NowSongResultObj nowSong = (NowSongResultObj) data;
		// A reply without a subject (e.g. no song playing) leaves the stored one as it is.
		if (KtvHelper.hasLength(nowSong.roomSubject)) {
			UserSession.setRoomSubject(nowSong.roomSubject);
		}
	}

	@Override
	public final void onError(BaseResultJson resultJson) {
		// The chat page shows nothing of the song, so a failed request is not reported.
	}

	@Override
	public final boolean isAlive() {
		return !CompChatFragment.isAttached(fragment);
	}
}
