/*
 * Image-loading listener for the avatar editor. When an avatar image finishes loading, or its load
 * is cancelled, it passes the image URI to the activity's cacheAvatar helper.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.iflytek.xmmusic.xm.login.EditAvatarActivity;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 头像图片加载监听
 */
public final class AvatarImageListener extends SimpleImageLoadingListener {
	private EditAvatarActivity activity;

	public AvatarImageListener(EditAvatarActivity editAvatarActivity) {
		this.activity = editAvatarActivity;
	}

	@Override
	public void onLoadingComplete(final String imageUri, View view,
			Bitmap loadedImage) {
		EditAvatarActivity.cacheAvatar(activity, imageUri);
	}

	/**
	 * A cancelled load is treated the same as a completed one.
	 */
	@Override
	public void onLoadingCancelled(String cancelledUri, View targetView) {
		EditAvatarActivity.cacheAvatar(activity, cancelledUri);
	}
}
