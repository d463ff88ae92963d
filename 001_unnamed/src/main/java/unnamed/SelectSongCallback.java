/*
 * Refreshes the song-selection fragment after a successful result, but only while hasLoaded
 * reports false. Failures, and successes after loading, do nothing.
 */
package unnamed;

import com.iflytek.xmmusic.roombinded.XMSelectSongFragment;

/**
 * 结果回调：成功且尚未加载时刷新选歌界面
 */
public final class SelectSongCallback implements ResultCallback {
    private XMSelectSongFragment fragment;

    public SelectSongCallback(XMSelectSongFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(String response, boolean success) {
        if (success && !XMSelectSongFragment.hasLoaded(fragment)) {
            XMSelectSongFragment.refreshFragment(fragment);
        }
    }
}
