package unnamed;

import com.iflytek.xmmusic.roomorder.RoomOrderSuccessActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Handles the reply to cancelling a room order: the tip is shown either way, and a cancelled order
 * closes the success page.
 */
public final class OrderCancelCallback implements ResponseCallback<BaseResultJson> {
	private RoomOrderSuccessActivity activity;

	public OrderCancelCallback(RoomOrderSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(BaseResultJson result, BaseResultJson resultJson) {
		activity.dismissProgress();
		FaceUtils.showToast(resultJson.clientForTip);
		activity.finish();
	}

	@Override
	public final void onError(BaseResultJson resultJson) {
		activity.dismissProgress();
		FaceUtils.showToast(resultJson.clientForTip);
	}

	@Override
	public final boolean isAlive() {
		return activity.isFinishing();
	}
}
