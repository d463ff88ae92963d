/*
 * Watches the image load on the upload picture screen. A completed load posts a zero-delay task
 * through UiThreadHelper that starts the image picker. A failed load shows a fixed toast, closes
 * the upload activity and removes the photo selection activity from the stack.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.iflytek.ui.UploadPicActivity;
import com.iflytek.xmmusic.ui.selectphoto.XMSelectPhotoActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public final class UploadImageLoadingListener extends SimpleImageLoadingListener {
	public UploadImageLoadingListener(UploadPicActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		UiThreadHelper.postDelayed(0L, new UploadCompleteTask(this));
	}

	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		super.onLoadingFailed(imageUri, view, failReason);
		FaceUtils.showToast("\u52a0\u8f7d\u5931\u8d25\uff01");
		activity.finish();
		ActivityStack.getInstance().finishActivity(XMSelectPhotoActivity.class.getName());
	}

	final UploadPicActivity activity;
}
