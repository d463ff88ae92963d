package unnamed;

import com.iflytek.ui.picksong.SelectSongScoreFragment;

public final class ScoreRefreshListener implements Refreshable
{
    private SelectSongScoreFragment fragment;
    
    public ScoreRefreshListener(final SelectSongScoreFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onLoadMore() {
        // Refresh only calls loadItemsFor. The page and the list are not reset here.
        SelectSongScoreFragment.loadItemsFor(this.fragment);
    }
}
