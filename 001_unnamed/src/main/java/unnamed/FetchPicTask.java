/*
 * Re-requests a picture in the background using its first file and big-picture flag, then on the
 * result dismisses the loading dialog and toasts the server message unless the result is null,
 * code 100 or empty.
 */
package unnamed;

import com.iflytek.chat.entitys.ChattingPicEntity;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class FetchPicTask implements BackgroundTask {
	private ChatPresenter presenter;
	private ChattingPicEntity entity;

	FetchPicTask(ChatPresenter presenter, ChattingPicEntity entity) {
		super();
		this.presenter = presenter;
		this.entity = entity;
	}
	@Override
	public final Object doInBackground() {
		// The entity's file list must hold at least one entry.
		return KtvHelper.showPicAgain(
			this.entity.getFiles().get(0), this.entity.getIsBigPic());
	}
	@Override
	public final void onResult(Object data) {
		BaseResultJson result = (BaseResultJson) data;
		if (presenter.loadingDialog != null) {
			presenter.loadingDialog.dismiss();
		}
		if (result == null || 100 == result.code || !KtvHelper.hasLength(result.message)) {
			return;
		}
		FaceUtils.showToast(result.message);
	}
}
