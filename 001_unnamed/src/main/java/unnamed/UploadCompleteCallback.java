/*
 * Task callback run through the TaskRunner in stopAndExit; its execute releases the controller's
 * player, stream subscriptions and timers.
 */
package unnamed;

/**
 * 后台任务回调： 释放资源
 */
final class UploadCompleteCallback implements ExecutorTaskCallback<Void> {
    private RecordingController recorder;

    UploadCompleteCallback(RecordingController recorder) {
        this.recorder = recorder;
    }

    /**
     * 释放资源
     */
    @Override
    public final void execute() {
        recorder.releaseResources();
    }
}
