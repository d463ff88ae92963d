/*
 * Forwards each song change to the bar's static updateSong, so the bar shows whatever song the
 * manager's update reports, including null.
 */
package unnamed;

import com.iflytek.req.factory.bean.NowSong;
import com.iflytek.xmmusic.ui.suspensionbar.Suspensionbar;

public final class SuspensionBarSongListener implements SongListener {
    private Suspensionbar bar;

    public SuspensionBarSongListener(Suspensionbar bar) {
        this.bar = bar;
    }

    @Override
    public final void onSongChanged(NowSong song) {
        Suspensionbar.updateSong(this.bar, song);
    }
}
