/*
 * Handles a guess-number response. On success, while the activity is not finishing, it dismisses
 * the progress dialog and calls triggerLeave on the fragment. On error, it dismisses the dialog
 * and shows the server message only when that message has text. isAlive delegates to isGameOver.
 */
package unnamed;

import com.iflytek.ui.guessgame.GuessNumberFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class GuessNumberNextCallback implements ResponseCallback {
	private GuessNumberFragment numberFragment;
	private LoadingDialogHelper progress;

	public GuessNumberNextCallback(GuessNumberFragment fragment,
								   LoadingDialogHelper progress) {
		this.numberFragment = fragment;
		this.progress = progress;
	}

	@Override
	public void onSuccess(Object data, BaseResultJson result) {

		if (!numberFragment.activity.isFinishing()) {
			progress.dismiss();

			GuessNumberFragment.triggerLeave(numberFragment);
		}

	}

	@Override
	public void onError(BaseResultJson result) {
		progress.dismiss();
		if (KtvHelper.hasLength(result.message)) {
			FaceUtils.showToast(result.message);
		}
	}

	@Override
	public boolean isAlive() {
		return GuessNumberFragment.isGameOver(numberFragment);
	}
}
