/*
 * Restarts the score song list for a chosen letter.
 */
package unnamed;

import com.iflytek.ui.picksong.SelectSongScoreFragment;

public final class ScoreSearchListener implements ItemSelectListener
{
    private SelectSongScoreFragment fragment;
    
    public ScoreSearchListener(final SelectSongScoreFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final String s) {
        // The order matters: the letter and page 1 are set, the old items are cleared and the
        // adapter is notified before loading. This keeps the new first page from being appended to
        // the old results.
        SelectSongScoreFragment.setLetter(this.fragment, s);
        SelectSongScoreFragment.resetPage(this.fragment, 1);
        SelectSongScoreFragment.getItems(this.fragment).clear();
        SelectSongScoreFragment.getAdapter(this.fragment).notifyDataSetChanged();
        SelectSongScoreFragment.loadItemsFor(this.fragment);
    }
}
