/*
 * Opens the share dialog of a KtvEventDetailActivity once an image load ends, using the loaded
 * bitmap or, if loading was cancelled or failed, the app's launcher icon.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.iflytek.xmmusic.ktv.KtvEventDetailActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public final class KtvEventImageListener extends SimpleImageLoadingListener {

	public KtvEventImageListener(KtvEventDetailActivity activity) {
		super();
		this.activity = activity;
	}

	private KtvEventDetailActivity activity;

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		activity.showShareDialog(loadedImage);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		// Decoding the launcher icon from resources means the dialog still gets a bitmap when no
		// image arrived.
		activity.showShareDialog(BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher));
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		activity.showShareDialog(BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher));
	}

}
