/*
 * Reloads the avatar after a successful upload, using the activity it reads through the owner
 * AvatarUploadListener. When the bitmap is usable and the activity is not paused, it shows the
 * bitmap in the avatar view and passes it with the background view to DateUtils.applyToBackground.
 * When the activity is paused, it only shows the upload-success toast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.iflytek.xmmusic.activitys.MyInfoActivity;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * ImageLoader Helper + ImageLoad Listener
 */

final class AvatarImageLoadListener extends SimpleImageLoadingListener {

	AvatarImageLoadListener(AvatarUploadListener avataruploadlistener) {
		owner = avataruploadlistener;
	}

	/**
	 * UI 图像加载完成
	 */
	@Override
	public final void onLoadingComplete(String uri, View view, Bitmap bitmap) {
		super.onLoadingComplete(uri, view, bitmap);

		/* 如果获取到的图片不为空，把图片设置到UI里 */
		if (bitmap != null && !bitmap.isRecycled()
				&& !MyInfoActivity.isPaused(owner.activity)) {
			MyInfoActivity.getAvatarView(owner.activity).setImageBitmap(bitmap);
			DateUtils.applyToBackground(
					bitmap,
					MyInfoActivity.getAvatarBgView(owner.activity));
		}

		// This is checked on its own. A paused activity skips the view update above but still gets
		// the success toast, because the upload itself went through.
		if (MyInfoActivity.isPaused(owner.activity))
			FaceUtils.showToastResource(R.string.photo_upload_success);
	}

	/**
	 * Gives access to the MyInfoActivity whose views are updated.
	 */
	private AvatarUploadListener owner;

}
