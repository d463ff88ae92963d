/*
 * Handles the reply to a replay request sent from MyMvListAdapter, which shows a progress dialog
 * first; both paths dismiss it.
 */
package unnamed;

import com.iflytek.custommv.entity.MyMvListInnerEntity;
import com.iflytek.custommv.entity.RePlayMvResEntity;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class RePlayMvCallback implements ResponseCallback {
	private MyMvListController presenter;
	private MyMvListInnerEntity mvEntity;

	RePlayMvCallback(MyMvListController myMvListController,
			MyMvListInnerEntity mvEntity) {
		this.presenter = myMvListController;
		this.mvEntity = mvEntity;
	}

	@Override
	public final void onSuccess(Object object,
			BaseResultJson resultJson) {
		RePlayMvResEntity rePlayMvResEntity = (RePlayMvResEntity) object;
		presenter.activity.dismissProgress();
		// The item is looked up by the mvid in the reply and given the fixed state -1010, while
		// pendingNames gets the mvid of the clicked entity as a string.
		presenter.updateItemState(-1010, rePlayMvResEntity.getMvid());
		presenter.pendingNames.add(String.valueOf(mvEntity.getMvid()));
	}

	@Override
	public final boolean isAlive() {
		return presenter.activity.isFinishing();
	}

	@Override
	public final void onError(BaseResultJson resultJson) {
		presenter.activity.dismissProgress();
		FaceUtils.showToast(resultJson.clientForTip);
	}
}
