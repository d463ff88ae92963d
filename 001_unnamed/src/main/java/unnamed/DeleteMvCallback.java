/*
 * Handles the server reply to deleting one MV. Both paths dismiss the activity's progress and show
 * a toast, and success also removes the item from the adapter.
 */
package unnamed;

import com.iflytek.custommv.entity.MyMvListInnerEntity;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class DeleteMvCallback implements ResponseCallback {
	private MyMvListController presenter;
	private MyMvListInnerEntity mvEntity;

	DeleteMvCallback(MyMvListController myMvListController,
			MyMvListInnerEntity mvEntity) {
		this.presenter = myMvListController;
		this.mvEntity = mvEntity;
	}

	@Override
	public final void onSuccess(Object result,
			BaseResultJson resultJson) {
		presenter.activity.dismissProgress();
		FaceUtils.showToast("删除成功");
		int index = presenter.findPositionByMvid(mvEntity.getMvid());
		presenter.adapter.removeItem(presenter.adapter.getTypedItem(index));
		// The selection moves only if the old index is still in range after removal: deleting
		// index 4 of 5 items leaves a count of 4, so the selection does not change.
		if ((index >= 0) && (index <= -1 + presenter.adapter.getCount()))
			presenter.listView.setSelection(index);
		// onEmpty is sent after every successful delete; the listener decides whether the list is
		// really empty.
		if (presenter.listener != null)
			presenter.listener.onEmpty();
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
