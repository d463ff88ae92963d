/*
 * Receives MemCardLoader's answer for a MemCardMenuItem. On success it caches the card in the row,
 * opens the unbind screen with it and closes the progress dialog. On error it marks the row as
 * failed, shows the message as a toast and closes the progress dialog.
 */
package unnamed;

import android.content.Context;

import com.iflytek.memcard.MemCardBean;
import com.iflytek.memcard.UnbindMemCardActivity;

final class MemCardMenuLoadCallback implements UnbindMemCardView {
	private MemCardMenuItem owner;

	MemCardMenuLoadCallback(MemCardMenuItem owner) {
		this.owner = owner;
	}

	@Override
	public final void showResult(MemCardBean info) {
		owner.showCard(info);
		UnbindMemCardActivity.start((Context) owner.activity, info);
		owner.activity.dismissProgress();
	}

	@Override
	public final void showLoading() {
		owner.activity.showProgressById(R.string.getinfo_string);
	}

	@Override
	public final void showError(String errMessage) {
		owner.showError();
		FaceUtils.showToast(errMessage);
		owner.activity.dismissProgress();
	}
}
