/*
 * Runs the photo upload through EditUserPhotoUtils and hands the outcome to a PhotoUploadListener.
 */
package unnamed;

import com.iflytek.utils.EditUserPhotoUtils;

/**
 * 照片上传任务
 *
 */
public final class PhotoUploadTask implements BackgroundTask {
    private PhotoUploadListener callback;
    private EditUserPhotoUtils utils;

    PhotoUploadTask(EditUserPhotoUtils utils, PhotoUploadListener callback) {
        this.utils = utils;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground() {
        return Boolean.valueOf(this.utils.uploadPhoto());
    }

    @Override
    public final void onResult(Object o) {
        boolean uploadSucceed = ((Boolean) o).booleanValue();
        // The uploading flag is cleared even when the activity is finishing, so a later click can
        // start another upload.
        this.utils.uploading = false;
        if (!this.utils.activity.isFinishing()) {
            this.utils.loadingDialog.dismiss();
            if (uploadSucceed) {
                this.callback.onUploadDone(this.utils.uploadResult);
            } else if (this.utils.uploadResult.result == null) {
                this.callback.onUploadError("");
            } else {
                this.callback.onUploadError(this.utils.uploadResult.result.message);
            }
        }
    }
}
