/*
 * Handler for the button of the progress dialog. Clearing downloading makes ApkDownloadTask stop
 * its read loop and skip installing.
 */
package unnamed;

import android.view.View;

final class DismissClickListener implements IndexedClickListener {
    private AppUpdater updater;

    DismissClickListener(final AppUpdater appUpdater) {
        this.updater = appUpdater;
    }

    @Override
    public final void onClick(final View v, final int which) {
        updater.downloading = false;
    }
}
