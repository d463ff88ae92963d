/*
 * On each click, opens the photo selection screen with the held activity, a fixed title string and
 * a new AlbumSelectedListener that receives the picked images.
 */
package unnamed;

import android.view.View;

import com.iflytek.usr.ui.AlbumSelectedListener;
import com.iflytek.usr.ui.UserPicActivity;
import com.iflytek.xmmusic.ui.selectphoto.XMSelectPhotoActivity;

/**
 * 相册图片选择按钮
 *
 */
public final class AlbumPickClickListener implements View.OnClickListener {
    private UserPicActivity activity;

    public AlbumPickClickListener(UserPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        XMSelectPhotoActivity.start(this.activity, "\u76f8\u518c\u9009\u62e9", new AlbumSelectedListener());
    }
}
