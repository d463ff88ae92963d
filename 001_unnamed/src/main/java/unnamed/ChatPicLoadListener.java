/*
 * When a left-side chat picture finishes loading, sets the bitmap returned by
 * KtvHelper.scaleBitmap(loadedImage, 300) on the holder's picView. It then posts the holder itself
 * as the event on the application event bus.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.iflytek.xmmusic.activitys.KtvApplication;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ChatPicLoadListener extends SimpleImageLoadingListener {

    private LeftPicViewHolder holder;

    ChatPicLoadListener(LeftPicViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        holder.picView.setImageBitmap(KtvHelper.scaleBitmap(loadedImage, 300));
        // 发送消息
        KtvApplication.getInstance().eventBus.post(holder);
    }
}
