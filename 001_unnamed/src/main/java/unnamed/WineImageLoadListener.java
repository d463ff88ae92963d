/*
 * Fills a WineChatItem's wine text once the wine picture has loaded. Both outcomes build a string
 * with one dot per wine and replace every dot with an ImageSpan. The span holds the loaded bitmap
 * on success or the background_default_msg image on failure, and the text is then set on wineText.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;

import com.iflytek.chat.items.WineMsgEntity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class WineImageLoadListener extends SimpleImageLoadingListener {
    private WineChatItem item;
    private WineMsgEntity entity;

    WineImageLoadListener(WineChatItem item, WineMsgEntity entity) {
        super();
        this.item = item;
        this.entity = entity;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // one placeholder dot per wine, each replaced by the wine image
        String dots = "";
        // The first dot has no prefix and each later one gets four spaces before it. For a count
        // of 3 this gives ".    .    .", 11 characters long, with dots at 0, 5 and 10. A count of
        // 0 gives empty text.
        for (int index = 0; index < entity.getCount(); index++) {
            if (index != 0) {
                dots = dots + "    .";
            } else {
                dots = dots + ".";
            }
        }
        SpannableString spannable = new SpannableString(dots);
        for (int i = 0; i < dots.length(); i++) {
            if (dots.charAt(i) == '.') {
                // Each dot gets its own ImageSpan; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the
                // span covers exactly that one character.
                spannable.setSpan(new ImageSpan(item.context, loadedImage), i, i + 1, 33);
            }
        }
        item.wineText.setText(spannable);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        // On failure the fallback bitmap is decoded from resources on each call, and the same dot
        // layout is used as on success.
        Bitmap bitmap = BitmapFactory.decodeResource(item.context.getResources(), R.drawable.background_default_msg);
        String dots = "";
        for (int index = 0; index < entity.getCount(); index++) {
            if (index != 0) {
                dots = dots + "    .";
            } else {
                dots = dots + ".";
            }
        }
        SpannableString spannable = new SpannableString(dots);
        for (int i = 0; i < dots.length(); i++) {
            if (dots.charAt(i) == '.') {
                spannable.setSpan(new ImageSpan(item.context, bitmap), i, i + 1, 33);
            }
        }
        item.wineText.setText(spannable);
    }
}
