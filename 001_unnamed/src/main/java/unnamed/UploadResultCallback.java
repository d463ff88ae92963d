/*
 * Handles the reply to the room request sent after an upload. On either path it dismisses the
 * progress dialog shown by uploadRecording, reaching the activity through UploadCallback's
 * controller.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 上传结果监听
 */
final class UploadResultCallback implements ResponseCallback {
    private UploadCallback callback;

    UploadResultCallback(UploadCallback callback) {
        this.callback = callback;
    }

    /**
     * 成功
     */
    @Override
    public final void onSuccess(Object rawResponse, BaseResultJson cachedResponse) {
        callback.recorder.activity.dismissProgress();
    }

    /**
     * 界面是否正在结束
     */
    @Override
    public final boolean isAlive() {
        return callback.recorder.activity.isFinishing();
    }

    /**
     * error
     */
    @Override
    public final void onError(BaseResultJson cachedResponse) {
        // On error, the server's clientForTip text is shown as a toast after the dialog closes.
        callback.recorder.activity.dismissProgress();
        FaceUtils.showToast(cachedResponse.clientForTip);
    }
}
