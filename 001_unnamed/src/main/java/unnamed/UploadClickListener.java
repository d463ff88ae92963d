/*
 * On click, starts a photo upload with a loading dialog, running it on a new TaskRunner whose
 * result goes to the given listener.
 */
package unnamed;

import android.view.View;

import com.iflytek.utils.EditUserPhotoUtils;

/**
 * 上传操作监听器
 *
 */
public final class UploadClickListener implements IndexedClickListener {
    private PhotoUploadListener callback;
    private EditUserPhotoUtils utils;

    public UploadClickListener(EditUserPhotoUtils utils, PhotoUploadListener callback) {
        this.utils = utils;
        this.callback = callback;
    }

    @Override
    public final void onClick(View target, int which) {
        EditUserPhotoUtils utils = this.utils;
        PhotoUploadListener callback = this.callback;
        utils.loadingDialog = new LoadingDialog(utils.activity);
        // The uploading flag blocks a second upload until PhotoUploadTask clears it in onResult.
        if (!utils.uploading) {
            utils.uploading = true;
            utils.loadingDialog.setMessage(utils.activity.getString(R.string.uploading_progress));
            utils.loadingDialog.show();
            new TaskRunner<>().executeWithCallback(new PhotoUploadTask(utils, callback));
        }
    }
}
