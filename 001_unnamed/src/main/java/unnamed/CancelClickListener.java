/*
 * Handler for the cancel button of AppUpdater's prompt; clicking it runs no code of its own.
 */
package unnamed;

import android.view.View;

final class CancelClickListener implements IndexedClickListener {
    private AppUpdater updater;

    CancelClickListener(final AppUpdater appUpdater) {
        this.updater = appUpdater;
    }

    @Override
    public final void onClick(final View v, final int which) {
    }
}
