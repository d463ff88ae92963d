/*
 * Confirm handler for the update prompt. It builds the progress dialog from update_apk_layout,
 * stores the views and the dialog on the shared AppUpdater, shows the dialog, and then starts
 * ApkDownloadTask on a new thread. The fields must be set before the thread starts, because the
 * task's progress posts and final dismiss read them. The dialog cannot be cancelled; its positive
 * button is wired to DismissClickListener, and the negative button is given an empty label and no
 * listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

final class UpdateConfirmListener implements IndexedClickListener {
    private AppUpdater updater;

    UpdateConfirmListener(final AppUpdater appUpdater) {
        this.updater = appUpdater;
    }

    @Override
    public final void onClick(final View v, final int which) {
        updater.contentView = LayoutInflater.from(updater.context).inflate(R.layout.update_apk_layout, null);
        updater.progressBar = (ProgressBar) updater.contentView.findViewById(R.id.progressBar);
        updater.progressText = (TextView) updater.contentView.findViewById(R.id.progressText);
        // A maximum of 100 matches the percent values that ApkDownloadTask posts.
        updater.progressBar.setMax(100);
        updater.progressBar.setProgress(0);
        updater.dialog = new BaseDialog(updater.context, false);
        updater.dialog.setTitle("");
        updater.dialog.setCancelable(false);
        updater.dialog.setContent(updater.contentView);
        updater.dialog.setPositiveButton(updater.context.getString(R.string.update_run_in_background), new DismissClickListener(updater));
        updater.dialog.setNegativeButton("", null);
        updater.dialog.show();

        final Thread downloadThread = new Thread(new ApkDownloadTask(updater, updater.downloadUrl));
        downloadThread.start();
    }
}
