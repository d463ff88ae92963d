/*
 * When the image finishes loading, puts the result of KtvHelper.scaleBitmap(loadedImage, 300) on
 * the holder's picView. Unlike the left-side listener, it posts no event.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class RightPicLoadListener extends SimpleImageLoadingListener {

    private RightPicViewHolder holder;

    RightPicLoadListener(RightPicViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        holder.picView.setImageBitmap(KtvHelper.scaleBitmap(loadedImage, 300));
    }
}
