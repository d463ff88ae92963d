/*
 * Runs on the handler's thread after ApkDownloadTask posts it. It writes the percent through the
 * format resource plus "%" and moves the bar, reading progress when it runs rather than when it
 * was posted.
 */
package unnamed;

final class ProgressUpdater implements Runnable {
    private AppUpdater updater;

    ProgressUpdater(final AppUpdater appUpdater) {
        this.updater = appUpdater;
    }

    @Override
    public final void run() {
        this.updater.progressText.setText(String.format(updater.context.getString(R.string.update_download_progress_format), updater.progress) + "%");
        this.updater.progressBar.setProgress(updater.progress);
    }
}
