/*
 * Background task that loads preset songs for the preset-song screen. doInBackground reads every
 * stored row, parses its song JSON and wraps each result in a PlainSongItem. onResult ends the
 * pull-to-refresh, restores pull-from-start mode, and then either fills the adapter or shows the
 * empty hint.
 */
package unnamed;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.room.XMPreSetSongActivity;
import com.iflytek.xmmusic.room.XMPresetSong;
import com.torbevo.kalaok.entitys.SingerTextInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载预设歌曲
 */
public final class PresetSongLoader implements BackgroundTask {
    private XMPreSetSongActivity activity;

    public PresetSongLoader(XMPreSetSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object doInBackground() {
        List<XMPresetSong> xmPreSets = PresetSongDao.getInstance().findAll();
        List<PlainSongItem> songs = null;
        // No rows, or a failed read, returns null rather than an empty list; onResult treats both
        // as empty.
        if (xmPreSets != null && xmPreSets.size() != 0) {
            songs = new ArrayList<PlainSongItem>();
            for (XMPresetSong xmPresetSong : xmPreSets) {
                String songInfo = xmPresetSong.getSongJsonInfo();
                SingerTextInfo singerTextInfo = FastJson.parseObject(songInfo, SingerTextInfo.class);
                // A row whose JSON does not parse still produces an item, built with a null info.
                PlainSongItem item = new PlainSongItem(activity, singerTextInfo);
                songs.add(item);
            }
        }
        return songs;
    }

    @Override
    public final void onResult(Object data) {
        List<PlainSongItem> songs = null;
        if (data != null) {
            songs = (List<PlainSongItem>) data;
        }

        // Refresh completion and the mode reset run before the data check, so the refresh
        // indicator stops even when nothing loaded.
        XMPreSetSongActivity.getRefreshListView(activity).onRefreshComplete();
        XMPreSetSongActivity.getRefreshListView(activity).setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        if (songs != null && songs.size() > 0) {
            XMPreSetSongActivity.getSongAdapter(activity).setData(songs);
            XMPreSetSongActivity.getHintView(activity).setVisibility(View.GONE);
        } else {
            XMPreSetSongActivity.showEmptyHint(activity);
        }
    }
}
