/*
 * Image-loading listener that hands the cover bitmap to the activity's share routine, so sharing
 * goes ahead whether or not the image loads.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.iflytek.mycover.playback.MyMvPlaybackActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public final class MyMvImageLoadingListener extends SimpleImageLoadingListener {
	
	private MyMvPlaybackActivity activity;
	
	public MyMvImageLoadingListener(MyMvPlaybackActivity activity){
		this.activity = activity;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		activity.shareCover(loadedImage);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// On failure a bundled default cover drawable is decoded and passed to shareCover in place
		// of the missing image.
		activity.shareCover(BitmapFactory.decodeResource(activity.getResources(), R.drawable.kg_topic_new_default_cover));
	}

}
