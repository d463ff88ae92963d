/*
 * Runnable posted when the download fails; it shows the failure toast and ignores the task passed
 * to it.
 */
package unnamed;

final class DownloadFailureRunnable implements Runnable {
    DownloadFailureRunnable(final ApkDownloadTask apkDownloadTask) {

    }

    @Override
    public final void run() {
        FaceUtils.showToastResource(R.string.update_download_failed);
    }
}
