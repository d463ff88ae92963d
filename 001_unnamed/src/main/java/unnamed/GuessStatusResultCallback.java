/*
 * Fills the status screen from a game result. The attendance count goes into the score text and
 * the HTML description into the web view. The same count is then stored as the victory count, and
 * the whole result goes to showResult. The progress dialog is dismissed on both the success and
 * the error path. isAlive delegates to isGameRunning.
 */
package unnamed;

import android.view.View;

import com.iflytek.data.guessgame.entity.GuessGameResultObj;
import com.iflytek.ui.guessgame.GuessGameStatusFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class GuessStatusResultCallback implements ResponseCallback {
	private GuessGameStatusFragment statusFragment;
	private LoadingDialogHelper progress;

	public GuessStatusResultCallback(GuessGameStatusFragment fragment,
			LoadingDialogHelper progress) {
		this.statusFragment = fragment;
		this.progress = progress;
	}

	@Override
	public void onSuccess(Object data, BaseResultJson result) {
		GuessGameResultObj obj = (GuessGameResultObj) data;

		if (!statusFragment.activity.isFinishing()) {
			GuessGameStatusFragment.getScoreText(statusFragment).setText(
					String.valueOf(obj.attendCount));
			// The description is loaded as UTF-8 HTML with no base or history URL.
			GuessGameStatusFragment
					.getWebView(statusFragment)
					.loadDataWithBaseURL(null, obj.gameDesc, "text/html",
							"UTF-8", null);
			GuessGameStatusFragment.getWebView(statusFragment).setVisibility(
					View.VISIBLE);

			GuessGameStatusFragment.setVictoryCount(statusFragment, obj.attendCount);
			GuessGameStatusFragment.showResult(statusFragment, obj);

			// 登录领奖
			if (!FaceUtils.isLoggedIn() && GuessGameStatusFragment.isRewardPending(statusFragment)
					&& obj.vicotryCount >= obj.tipVicotryCountLogin) {
				// Clearing the flag before showing the dialog stops later results from showing it
				// again.
				GuessGameStatusFragment.resetRewardPending(statusFragment, false);

				GuessGameStatusFragment.showVictoryDialog(statusFragment, obj.vicotryCount);
			}

		}

		progress.dismiss();
	}

	@Override
	public void onError(BaseResultJson result) {
		progress.dismiss();
		// With no server message, the generic error is shown and the activity ends. Any other
		// message is only shown.
		if (KtvHelper.isEmptyString(result.message)) {
			// getString needs an attached fragment, so the toast is skipped when the fragment is
			// detached.
			if (statusFragment.isAdded()) {
				FaceUtils.showToast(statusFragment
						.getString(R.string.guessgame_request_error));
			}
			statusFragment.activity.finish();
		} else {
			FaceUtils.showToast(result.message);
		}

	}

	@Override
	public boolean isAlive() {
		return GuessGameStatusFragment.isGameRunning(statusFragment);
	}
}
