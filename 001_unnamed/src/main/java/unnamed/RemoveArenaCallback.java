/*
 * Answers the quit-arena request sent by RemoveArenaClickListener. Success auto-refreshes the list
 * through setLoading(true), and an error toasts the server tip; both paths dismiss the progress
 * dialog shown before the request.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class RemoveArenaCallback implements ResponseCallback {
	private RemoveArenaClickListener remove;

	RemoveArenaCallback(RemoveArenaClickListener remove) {
		this.remove = remove;
	}

	@Override
	public final void onSuccess(Object result, BaseResultJson body) {
		this.remove.presenter.setLoading(true);
		this.remove.presenter.activity.dismissProgress();
	}

	@Override
	public final boolean isAlive() {
		return this.remove.presenter.activity.isFinishing();
	}

	@Override
	public final void onError(BaseResultJson result) {
		FaceUtils.showToast(result.clientForTip);
		this.remove.presenter.activity.dismissProgress();
	}
}
