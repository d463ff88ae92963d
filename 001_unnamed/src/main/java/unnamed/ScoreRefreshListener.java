package unnamed;

import com.iflytek.ui.picksong.SelectSongScoreFragment;

public final class ScoreRefreshListener implements Refreshable
{
    private SelectSongScoreFragment fragment;
    
    public ScoreRefreshListener(final SelectSongScoreFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onRefreshRequested() {
        // Refresh only calls loadSingers. The page and the list are not reset here.
        SelectSongScoreFragment.loadSingers(this.fragment);
    }
}
