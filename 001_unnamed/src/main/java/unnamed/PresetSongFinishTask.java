/*
 * Runnable that finishes the preset-song screen and then starts XMCompChatActivity with that
 * screen as the Context. finish only schedules the close, so the activity still works as a
 * Context.
 */
package unnamed;

import android.content.Context;

import com.iflytek.xmmusic.room.XMPreSetSongActivity;
import com.iflytek.xmmusic.roombinded.XMCompChatActivity;

/**
 * 预设歌曲， 结束
 */
public final class PresetSongFinishTask implements Runnable {
    private XMPreSetSongActivity activity;

    public PresetSongFinishTask(XMPreSetSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
        XMCompChatActivity.start((Context) activity);
    }
}
