/*
 * Pull-to-refresh listener for the preset-song list: pulling down reloads the songs through
 * XMPreSetSongActivity.loadSongs, and pulling up does nothing.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.iflytek.xmmusic.room.XMPreSetSongActivity;

/**
 * 预设歌曲的列表 拉取结果监听
 */
public final class PresetSongPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    private XMPreSetSongActivity activity;

    public PresetSongPullRefreshListener(XMPreSetSongActivity activity) {
        this.activity = activity;
    }

    @Override
    // 往下拉
    public final void onPullDownToRefresh(
            PullToRefreshBase<ListView> pullToRefreshBase) {
        XMPreSetSongActivity.loadSongs(activity);
    }

    /**
     * Pull-up has no action here; PresetSongLoader resets the list to PULL_FROM_START mode after
     * each load.
     */
    @Override
    public final void onPullUpToRefresh(
            PullToRefreshBase<ListView> pullToRefreshBase) {

    }
}
