/*
 * Routes the avatar upload result into the activity's avatar upload state. Success marks it
 * succeeded; failure marks it failed and shows a toast. Either way, setResult notifies the
 * activity.
 */
package unnamed;

import com.iflytek.req.factory.bean.UploadPhotoRes;
import com.iflytek.xmmusic.xm.login.EditAvatarActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 头像上传监听器
 */
public final class EditAvatarUploadCallback implements UploadListener {
	private EditAvatarActivity activity;
	public EditAvatarUploadCallback(EditAvatarActivity editAvatarActivity) {
		this.activity = editAvatarActivity;
	}

	@Override
	public void onUploadSuccess(UploadPhotoRes uploadPhotoRes, BaseResultJson baseResultJson) {
		EditAvatarActivity.getAvatarUploadState(activity).setResult(true);
	}

	@Override
	public void onUploadFailure(BaseResultJson baseResultJson) {
		EditAvatarActivity.getAvatarUploadState(activity).setResult(false);
		// The toast follows setResult, so the activity has already been told about the failure.
		FaceUtils.showToast("头像上传失败");
	}

}
