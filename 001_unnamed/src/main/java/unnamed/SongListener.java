/*
 * Callback that receives the current song whenever the room's song state is updated; the song may
 * be null.
 */
package unnamed;

import com.iflytek.req.factory.bean.NowSong;

public interface SongListener {
    void onSongChanged(NowSong song);
}
