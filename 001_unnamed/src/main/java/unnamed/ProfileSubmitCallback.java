/*
 * Response handler for the profile info submission. Success marks the activity's info upload state
 * as succeeded; an error marks it failed and shows a toast. setResult notifies the activity either
 * way.
 */
package unnamed;

import com.iflytek.xmmusic.xm.login.EditAvatarActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 个人信息提交监听
 */
public final class ProfileSubmitCallback implements ResponseCallback {

	private EditAvatarActivity activity;

	public ProfileSubmitCallback(EditAvatarActivity editAvatarActivity) {
		this.activity = editAvatarActivity;
	}

	@Override
	public void onSuccess(Object result, BaseResultJson resultJson) {
		EditAvatarActivity.getInfoUploadState(activity).setResult(true);
	}

	@Override
	public boolean isAlive() {
		return activity.isFinishing();
	}

	@Override
	public void onError(BaseResultJson resultJson) {
		EditAvatarActivity.getInfoUploadState(activity).setResult(false);
		FaceUtils.showToast("个人信息提交失败");
	}

}
