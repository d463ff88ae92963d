/*
 * Response handler for the avatar list request. On success or failure it first hides the progress
 * indicator. It then either fills the activity with the returned avatars and default avatars, or
 * shows a toast.
 */
package unnamed;

import com.iflytek.xmmusic.xm.login.EditAvatarActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

/**
 * 获取头像列表的回调函数
 */
public final class AvatarLoadCallback implements ResponseCallback {
	private EditAvatarActivity activity;

	public AvatarLoadCallback(EditAvatarActivity editAvatarActivity) {
		this.activity = editAvatarActivity;
	}

	@Override
	public void onSuccess(Object avatars, final BaseResultJson resultJson) {
		// avatars is expected to be the avatar list. A null or empty list only shows a toast.
		List albums = (List) avatars;
		activity.dismissProgress();

		if (albums == null || albums.size() == 0) {
			FaceUtils.showToast("头像加载为空");
		} else {
			EditAvatarActivity.updateAvatars(activity, albums);
			
			// Runs only for a non-empty list, after updateAvatars, and gets the raw response.
			EditAvatarActivity.loadDefaultAvatars(activity, resultJson);
			
		}

	}

	@Override
	public boolean isAlive() {
		return activity.isFinishing();
	}

	@Override
	public void onError(BaseResultJson resultJson) {
		activity.dismissProgress();
		FaceUtils.showToast("头像加载失败");
	}

}
