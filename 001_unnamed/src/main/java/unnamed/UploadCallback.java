/*
 * Receives the audio upload outcome for RecordingController.uploadRecording. On success it submits
 * a RoomRequest with the current room's ktvCode and roomCode, the uploaded file url and
 * recordTime, and UploadResultCallback handles the reply. On failure it dismisses the progress
 * dialog.
 */
package unnamed;

/**
 * 上传回调
 */
final class UploadCallback implements AudioUploadResultCallback {
    /**
     * Package-visible so UploadResultCallback can reach the controller's activity.
     */
    final RecordingController recorder;

    UploadCallback(RecordingController recordingController) {
        this.recorder = recordingController;
    }

    @Override
    public final void onSuccess(String url) {
        new StringBuilder("recordTime: ").append(recorder.recordTime);
        Logger.error();

        // 提交录音信息
        AppUtils.resolveCall(new RoomRequest(UserSession.currentRoom.ktvCode, UserSession.currentRoom.roomCode, url, recorder.recordTime))
                .executeAsync(new UploadResultCallback(this));
    }

    @Override
    public final void onFailure() {
        recorder.activity.dismissProgress();
        Logger.error();
    }
}
