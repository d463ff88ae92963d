/*
 * Indexed click handler that shows the loading progress on the activity, then sends an
 * asynchronous SWITCH_SONG play-control request. The response goes to a SongLoadCallback that
 * holds this listener.
 */
package unnamed;

import android.view.View;

import com.iflytek.req.factory.HttpRequestPlayControl;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;

final class SwitchSongClickListener implements IndexedClickListener {
    final RoomSongManager host;
    final AbsTitleActivity activity;

    SwitchSongClickListener(RoomSongManager manager, AbsTitleActivity activity) {
        this.host = manager;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view, int position) {
        activity.showProgressById(R.string.now_loading);
        AppUtils.resolveCall(
                new HttpRequestPlayControl(
                        HttpRequestPlayControl.EPlayControl.SWITCH_SONG))
                .executeAsync(
                        new SongLoadCallback(this));
    }
}
