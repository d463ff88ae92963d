/*
 * Runnable that applies one download progress and status to a face adapter item, and shows a
 * failure toast naming the item when the status is 3.
 */
package unnamed;

final class ProgressUpdateTask implements Runnable {
    private FaceDownloadListener owner;
    private FaceAdapter item;
    private int progress;
    private int status;

    /**
     * The values are captured at construction, so run applies the progress and status from the
     * moment the task was created.
     */
    ProgressUpdateTask(FaceDownloadListener faceDownloadListener, FaceAdapter faceAdapter, int newProgress, int newStatus) {
        this.owner = faceDownloadListener;
        this.item = faceAdapter;
        this.progress = newProgress;
        this.status = newStatus;
    }

    @Override
    public final void run() {
        this.item.updateState(this.progress, this.status);
        if (this.status == 3) {
            FaceUtils.showToast(String.format(this.owner.activity.getString(R.string.face_download_failed_format), this.item.item.name));
        }
    }
}
