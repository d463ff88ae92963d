/*
 * Finishes the bind-WeChat screen after the request. Success and error both dismiss the progress
 * dialog, show a toast and close the activity, so neither path leaves the screen open.
 */
package unnamed;

import com.iflytek.xmmusic.xm.login.BindWXAcitivy;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * <p/>
 * 绑定微信结果回调
 */
public final class WxBindResultCallback implements ResponseCallback {
	private BindWXAcitivy activity;

	public WxBindResultCallback(BindWXAcitivy acitivy){
		activity = acitivy;
	}

	@Override
	public void onSuccess(Object result, BaseResultJson json) {
		activity.dismissProgress();
		FaceUtils.showToast("绑定成功");
		activity.finish();
	}

	@Override
	public boolean isAlive() {
		return activity.isFinishing();
	}

	@Override
	public void onError(BaseResultJson json) {
		activity.dismissProgress();
		FaceUtils.showToast("绑定失败");
		activity.finish();
	}

}
