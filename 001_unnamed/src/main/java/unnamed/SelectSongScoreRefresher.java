/*
 * Load-more hook for the score-selection list: each request calls the activity's reload, and
 * SingerListCallback moves the page forward after a successful load.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.SelectSongScoreActivity;

public final class SelectSongScoreRefresher implements Refreshable {
    private SelectSongScoreActivity activity;

    public SelectSongScoreRefresher(SelectSongScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        SelectSongScoreActivity.reload(activity);
    }
}
