/*
 * Photo click listener that only calls Logger.error(); the activity passed to the constructor is
 * not stored.
 */
package unnamed;

import com.iflytek.view.photo.AbsDisplayPhotoBrowserView;
import com.iflytek.view.photo.TestActivity;

import java.util.List;

public final class DefaultPhotoSelectListener implements OnPhotoClickListener {
    // 照片点击回调
    public DefaultPhotoSelectListener(TestActivity activity) {
    }

    @Override
    public final void onPhotoClick(AbsDisplayPhotoBrowserView photoView, int position, List selectedItems, PayParam item) {
        new StringBuilder("size: ").append(selectedItems.size());
        Logger.error();
    }
}
