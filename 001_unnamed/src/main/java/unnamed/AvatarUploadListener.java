/*
 * Reacts to the outcome of an avatar upload for a MyInfoActivity. On success it asks
 * ImageLoaderHelper to load UserSession.currentUser.avatar into the avatar view, with
 * default_avatar as placeholder, and an AvatarImageLoadListener finishes the UI work. On failure
 * it shows a toast.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.MyInfoActivity;

/* 修改头像监听 */

public final class AvatarUploadListener implements PhotoUploadListener {
	/**
	 * Package-visible so AvatarImageLoadListener can reach the same activity.
	 */
	final MyInfoActivity activity;

	public AvatarUploadListener(MyInfoActivity activity) {
		this.activity = activity;
	}

	/* 当图片上传成功时触发 */
	@Override
	public final void onUploadDone(PhotoUploadResult photouploadresult) {

		/* UI图像加载请求 */
		ImageLoaderHelper.getInstance().displayImage(
				UserSession.currentUser.avatar,
				MyInfoActivity.getAvatarView(activity),
				R.drawable.default_avatar,
				new AvatarImageLoadListener(this));
	}

	/* 当上传失败时触发 */
	@Override
	public final void onUploadError(String s) {
		// An error text with length is shown after the input_prefix string; otherwise the generic
		// photo_upload_fail message is used.
		if (KtvHelper.hasLength(s))
			FaceUtils.showToast((new StringBuilder())
					.append(activity
							.getString(R.string.input_prefix))
					.append(s).toString()); // 上传头像失败提示
		else
			FaceUtils.showToastResource(R.string.photo_upload_fail);
	}
}
