/*
 * Handles the reply to sending a barrage. It closes the activity's loading dialog, then shows a
 * toast with the outcome. A reply counts as success only with code 100. The callback counts as
 * cancelled once the activity is finishing.
 */
package unnamed;

import com.iflytek.offlinektv.gift.BarrageActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 发送弹幕回调
 */
public final class BarrageSendCallback implements HttpResultCallback {
	private BarrageActivity activity;
	
	/**
	 * 弹幕发送回调
	 * 
	 */
	public BarrageSendCallback(BarrageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onResult(BaseResultJson dto, boolean success, Object httpFaildResult) {
		activity.loadingDialog.dismiss();
		String message;
		if (!success) {
			// dto is read on every failure, so it must be non-null then. Codes 108, 109 and 112 go
			// to the application's onResultReceived and finish this activity, and the toast is
			// still shown afterwards.
			if (dto.code == 108 || dto.code == 109 || dto.code == 112) {
				KtvApplication.getInstance().onResultReceived(dto);
				activity.finish();
			}
			if (KtvHelper.hasLength(dto.message)) {
				message = dto.message;
			} else {
				message = "弹幕发送失败";
			}
		} else {
			message = "弹幕发送成功";
		}
		FaceUtils.showToast(message);
	}
	
	@Override
	public final boolean isSuccess(BaseResultJson info) {
		return info.code == 100;
	}
	
	@Override
	public final boolean isCancelled() {
		return activity.isFinishing();
	}
}
