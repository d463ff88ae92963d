package unnamed;

import android.content.Intent;

import com.iflytek.data.guessgame.NowSongData;
import com.iflytek.ui.guessgame.GuessGameConfirmActivity;
import com.iflytek.ui.guessgame.GuessGameMainActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Reply to the now-song request of the guess game confirm screen: the loading dialog closes, and
 * on success the game screen replaces the confirm screen; a failure shows the server's tip.
 */
public final class ConfirmRequestCallback implements ResponseCallback {
	private GuessGameConfirmActivity activity;
	private LoadingDialogHelper loadingDialog;
	private NowSongData request;

	public ConfirmRequestCallback(GuessGameConfirmActivity activity, LoadingDialogHelper loadingDialog,
			NowSongData request) {
		this.activity = activity;
		this.loadingDialog = loadingDialog;
		this.request = request;
	}

	@Override
	public final void onSuccess(Object result, BaseResultJson resultJson) {
		loadingDialog.dismiss();
		Intent intent = new Intent(activity, GuessGameMainActivity.class);
		intent.putExtras(activity.getIntent());
		activity.startActivity(intent);
		activity.finish();
	}

	@Override
	public final void onError(BaseResultJson resultJson) {
		loadingDialog.dismiss();
		if (resultJson != null) {
			FaceUtils.showToast(resultJson.clientForTip);
		}
	}

	/**
	 * Replies that arrive after the screen finished are dropped.
	 */
	@Override
	public final boolean isAlive() {
		return GuessGameConfirmActivity.isFinished(activity);
	}
}
