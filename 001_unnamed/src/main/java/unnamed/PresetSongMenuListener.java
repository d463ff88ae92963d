package unnamed;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.picksong.menu.EPsMenuType;
import com.iflytek.xmmusic.room.XMPreSetSongActivity;

/**
 * 预设歌曲的 菜单窗口
 */
public final class PresetSongMenuListener implements MenuActionListener {
    private XMPreSetSongActivity activity;

    public PresetSongMenuListener(XMPreSetSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActionResult(EPsMenuType type, boolean success) {
        // 刷新列表
        PullToRefreshListView refreshListView = XMPreSetSongActivity.getRefreshListView(activity);
        // Any menu action, whatever its type or outcome, puts the list into its refreshing state
        // and reloads the presets.
        refreshListView.setRefreshing();
        XMPreSetSongActivity.loadSongs(activity);
    }
}
