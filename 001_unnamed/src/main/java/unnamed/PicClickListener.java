/*
 * Opens the photo viewer on a one-item list built from the picture entity, starting at index 0.
 * pic is the first small image and bigPic is the first full image; each falls back to an empty
 * string when its list is null or empty.
 */
package unnamed;

import android.view.View;

import com.iflytek.chat.entitys.ChattingPicEntity;
import com.iflytek.xmmusic.activitys.UserPhotoActivity;
import com.torbevo.kalaok.entitys.PhotoInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

final class PicClickListener implements View.OnClickListener {

    private LeftPicViewHolder holder;
    private ChattingPicEntity entity;

    PicClickListener(LeftPicViewHolder holder, ChattingPicEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        List<PhotoInfo> photoList = new ArrayList<PhotoInfo>();
        PhotoInfo photo = new PhotoInfo();
        if (entity.getSmallImages() != null && entity.getSmallImages().size() > 0) {
            photo.pic = entity.getSmallImages().get(0);
        } else {
            photo.pic = "";
        }
        if (entity.getImages() != null && entity.getImages().size() > 0) {
            photo.bigPic = entity.getImages().get(0);
        } else {
            photo.bigPic = "";
        }
        photoList.add(photo);
        // ArrayList implements Serializable, which this cast relies on.
        UserPhotoActivity.start(holder.context, (Serializable) photoList, /* 当前 index */0);
    }
}
