/*
 * Fades an ImageView in once its image download reports completion; the helper argument is not
 * stored.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public final class ImageProgressListener implements ImageLoadingProgressListener {
    public ImageProgressListener(ImageLoaderHelper helper) {
    }

    @Override
    public final void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Fires only when the total is known and reached, e.g. current 2048 of total 2048; a total
        // of 0 or less never fades. The view must be an ImageView or the cast fails.
        if (total > 0 && current >= total) {
            FadeInBitmapDisplayer.animate((ImageView) view, 300); // 从无到有显示的过渡时间
        }
    }
}
