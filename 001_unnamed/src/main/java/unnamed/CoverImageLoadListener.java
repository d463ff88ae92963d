/*
 * Shares a cover image once the image loader finishes: the loaded bitmap on success, or the
 * bundled cover drawable if loading failed, so shareCover runs in either case.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.iflytek.mycover.playback.CoverPlaybackActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public final class CoverImageLoadListener extends SimpleImageLoadingListener {

  private CoverPlaybackActivity activity;

  public CoverImageLoadListener(CoverPlaybackActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    super.onLoadingComplete(imageUri, view, loadedImage);
    activity.shareCover(loadedImage);
  }

  @Override
  public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    super.onLoadingFailed(imageUri, view, failReason);
    // The fallback bitmap is decoded from resources at the time of the failure.
    activity.shareCover(BitmapFactory.decodeResource(activity.getResources(), R.drawable.cover));
  }
}
