/*
 * Unregisters a suspension bar's song listener from the RoomSongManager singleton, doing nothing
 * when the bar has no listener.
 */
package unnamed;

import com.iflytek.xmmusic.ui.suspensionbar.Suspensionbar;

public final class SuspensionBarDetachListener implements TaskCallback {
    private Suspensionbar bar;

    public SuspensionBarDetachListener(Suspensionbar bar) {
        this.bar = bar;
    }

    @Override
    public final void execute() {
        RoomSongManager manager = RoomSongManager.getInstance();
        SongListener listener = Suspensionbar.getListener(this.bar);
        // The contains check makes a repeated detach a no-op once the listener is already gone.
        if(listener != null && manager.updateListeners.contains(listener)) {
            manager.updateListeners.remove(listener);
            new StringBuilder("remove updateListener.size: ").append(manager.updateListeners.size());
            Logger.debug();
        }

    }
}
