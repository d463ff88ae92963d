/*
 * Applies a fetched current song to RoomSongManager and passes it to every registered update
 * listener.
 */
package unnamed;

import android.app.Activity;

import com.iflytek.req.factory.bean.NowSong;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.Iterator;

final class SongUpdateCallback implements ResponseCallback {
    private RoomSongManager manager;
    private Activity activity;

    SongUpdateCallback(RoomSongManager self, Activity activity) {
        this.manager = self;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data, BaseResultJson result) {
        NowSong song = (NowSong)data;
        // A null song leaves the manager's stored song unchanged but is still delivered to the
        // listeners as null.
        if(song != null) {
            this.manager.nowSong = song;
        }
        if(song != null) {
            // haveSong depends only on the result code: 100 marks it true, any other code, say
            // 150, marks it false while the song is still stored and delivered.
            song.setHaveSong(result.code == 100);
        }
        Iterator it = this.manager.updateListeners.iterator();

        while(it.hasNext()) {
            SongListener listener = (SongListener)it.next();
            listener.onSongChanged(song);
        }

    }

    @Override
    public final boolean isAlive() {
        return this.activity != null && (this.activity == null || this.activity.isFinishing());
    }

    @Override
    public final void onError(BaseResultJson result) {
        FaceUtils.showToast(result.clientForTip);
    }
}
