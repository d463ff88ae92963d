package unnamed;

import com.iflytek.ui.custommv.CustomMVSelectedActivity;
import com.torbevo.kalaok.entitys.SingerTextInfo;

public final class SelectedSongRemoveListener implements SongRemoveCallback {
    private CustomMVSelectedActivity activity;

    public SelectedSongRemoveListener(CustomMVSelectedActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Removes the song by equals and then redraws. If the song is absent, nothing is removed, but
     * the redraw still happens.
     */
    public final void onRemove(SingerTextInfo singer) {
        CustomMVSelectedActivity activity2 = this.activity;
        CustomMVSelectedActivity.getSelected(activity2).remove(singer);
        CustomMVSelectedActivity.refreshFrom(activity2);
    }
}
