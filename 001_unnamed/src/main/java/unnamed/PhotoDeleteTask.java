/*
 * Asks the server to delete one photo by its pid. If the fragment is still showing, it then
 * removes the item from the adapter, or shows a failure toast when the delete failed.
 */
package unnamed;

import com.iflytek.usr.ui.UserPicFragment;

/**
 * 照片删除任务
 *
 */
public final class PhotoDeleteTask implements BackgroundTask {
    private UserPicFragment fragment;
    private UserPicGridItem photo;
    private ListItemAdapter adapter;

    public PhotoDeleteTask(UserPicFragment fragment, UserPicGridItem photo, ListItemAdapter adapter) {
        this.fragment = fragment;
        this.photo = photo;
        this.adapter = adapter;
    }

    @Override
    public final Object doInBackground() {
        // pid is turned into a string via StringBuilder. The Boolean result is what onResult
        // unboxes.
        return Boolean.valueOf(AppServerClient.deletePhoto(new StringBuilder().append(this.photo.photoInfo.pid).toString()));
    }

    @Override
    public final void onResult(Object obj) {
        boolean result = ((Boolean) obj).booleanValue();
        // The loading flag is reset before the lifecycle check, so it clears even when the host is
        // gone.
        UserPicFragment.resetLoading(this.fragment, false);
        // The UI is touched only while the host activity is not finishing and the fragment is
        // still attached.
        if (!UserPicFragment.getHostActivity(this.fragment).isFinishing() && !this.fragment.isDetached()) {
            UserPicFragment.getHost(this.fragment).dismissProgress();
            if (result) {
                this.adapter.removeItem(this.photo);
            } else {
                FaceUtils.showToastResource(R.string.photo_delete_failed);
            }
        }
    }
}
