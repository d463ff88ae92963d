package unnamed;

import com.iflytek.data.guessgame.AttendUserNumber;
import com.iflytek.data.guessgame.NowSongData.NowSongResultObj;
import com.iflytek.ui.guessgame.GuessGameJoinPersonFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Reply to the now-song request of the participant grid: the record and game ids of the song
 * playing now are used to ask for its participants, and the loading dialog is handed on.
 */
public final class GuessPersonNowSongCallback implements ResponseCallback {
	private GuessGameJoinPersonFragment fragment;
	private LoadingDialogHelper loadingDialog;

	public GuessPersonNowSongCallback(GuessGameJoinPersonFragment fragment, LoadingDialogHelper loadingDialog) {
		this.fragment = fragment;
		this.loadingDialog = loadingDialog;
	}

	@Override
	public final void onSuccess(Object data, BaseResultJson resultJson) {
		NowSongResultObj nowSong = (NowSongResultObj) data;
		new AttendUserNumber("attenduserservice", nowSong.recordId, nowSong.gameId)
				.executeAsync(GuessGameJoinPersonFragment.createRequest(fragment, loadingDialog));
	}

	@Override
	public final void onError(BaseResultJson resultJson) {
		GuessGameJoinPersonFragment.dismissAndReturn(fragment, loadingDialog);
	}

	@Override
	public final boolean isAlive() {
		return GuessGameJoinPersonFragment.hasFinished(fragment);
	}
}
