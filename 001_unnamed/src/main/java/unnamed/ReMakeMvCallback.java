/*
 * Handles the reply to a remake request. When silent is true, the progress dialog is left alone on
 * both paths.
 */
package unnamed;

import com.iflytek.custommv.entity.ReMakeMvResEntity;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class ReMakeMvCallback implements ResponseCallback {
	private MyMvListController presenter;
	private boolean silent;

	ReMakeMvCallback(MyMvListController myMvListController, boolean silent) {
		this.presenter = myMvListController;
		this.silent = silent;
	}

	@Override
	public final void onSuccess(Object object,
			BaseResultJson resultJson) {
		ReMakeMvResEntity reMakeMvResEntity = (ReMakeMvResEntity) object;
		if (!silent)
			presenter.activity.dismissProgress();
		// On success, the server's new state code is copied onto the item with the returned mvid.
		presenter.updateItemState(reMakeMvResEntity.getStateCode(),
				reMakeMvResEntity.getMvid());
	}

	@Override
	public final boolean isAlive() {
		return presenter.activity.isFinishing();
	}

	@Override
	public final void onError(BaseResultJson resultJson) {
		if (!silent)
			presenter.activity.dismissProgress();
		FaceUtils.showToast(resultJson.clientForTip);
		// Error code 107 also reloads the whole list from the start, if a list fragment is
		// attached.
		if ((resultJson.code == 107) && (presenter.listFragment != null))
			presenter.listFragment.refreshFromStart();
	}
}
