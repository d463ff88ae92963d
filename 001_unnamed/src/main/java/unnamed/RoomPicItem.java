/*
 * Room picture item whose getView inflates a fresh layout on each call, rounds the image corners
 * and starts loading the stored URL.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.views.widget.RoundCornerImageView;
import com.iflytek.xmmusic.activitys.KtvApplication;

public final class RoomPicItem implements ViewProvider {

    public RoomPicItem(String url) {
        super();
        imageUrl = url;
    }

    @Override
    public final View getView() {
        View rootView = LayoutInflater.from(KtvApplication.getInstance()).inflate(R.layout.item_room_type, null);
        imageView = (RoundCornerImageView)rootView.findViewById(R.id.icon);
        imageView.setRadius(KtvHelper.dpToPx(KtvApplication.getInstance(), 5.0F));
        // Values alternate the radius read back from the view and that radius minus 2dp, then four
        // zeros: a 10px radius with 2dp as 4px gives {10, 6, 10, 6, 0, 0, 0, 0}.
        imageView.setFullRadius(new float[]{ imageView.radius, imageView.radius - KtvHelper.dpToPx(KtvApplication.getInstance(), 2.0F), imageView.radius, imageView.radius - KtvHelper.dpToPx(KtvApplication.getInstance(), 2.0F), 0, 0, 0, 0});
        ImageLoaderHelper.getInstance().displayImage(imageUrl, imageView, R.drawable.pre_ad_loading);
        return rootView;
    }

    private RoundCornerImageView imageView;
    private String imageUrl;
}
