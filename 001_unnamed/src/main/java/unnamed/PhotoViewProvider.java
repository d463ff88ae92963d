/*
 * Builds one page of the photo viewer: getView inflates the photo layout and has the image helper
 * show the URL given at construction, with the horizontal placeholder as fallback.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.iflytek.xmmusic.activitys.KtvApplication;

/**
 * 照片查看器View
 */
public final class PhotoViewProvider implements ViewProvider {
    private String imageUrl;
    private ImageView imageView;

    public PhotoViewProvider(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public final View getView() {
        // Inflated with the application context and no parent, so the caller must attach the
        // returned view; each call builds a new view and repoints imageView at it.
        View photoView = LayoutInflater.from(KtvApplication.getInstance()).inflate(
                R.layout.ktv_intro_photo_layout, null);
        imageView = (ImageView) photoView.findViewById(R.id.photo_view_photo);
        ImageLoaderHelper.getInstance().displayImage(imageUrl, imageView, R.drawable.moren_pic_horizontal);
        return photoView;
    }
}
