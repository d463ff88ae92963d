/*
 * Opens the detail of the photo at the position fixed when the listener was built; the position
 * passed to onClick is ignored.
 */
package unnamed;

import android.view.View;

import com.iflytek.usr.ui.UserPicFragment;

/**
 * 照片点击监听器
 *
 */
public final class PhotoItemClickListener implements IndexedClickListener {
    private int position;
    private UserPicFragment fragment;
    private ListItemAdapter photos;

    public PhotoItemClickListener(UserPicFragment fragment, ListItemAdapter photos, int position) {
        this.fragment = fragment;
        this.photos = photos;
        this.position = position;
    }

    @Override
    public final void onClick(View v, int position) {
        UserPicFragment.loadPhotoDetail(this.fragment, this.photos, this.position);
    }
}
