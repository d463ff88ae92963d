/*
 * Applies a letter filter to the score-selection list: it stores the letter, goes back to page 1,
 * and clears and redraws the songs before reloading. SingerListCallback only appends, so without
 * the clear, results from the previous letter would stay mixed in.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.SelectSongScoreActivity;

public final class SongSetClickListener implements ItemSelectListener {
    private SelectSongScoreActivity activity;

    public SongSetClickListener(SelectSongScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(String letter) {
        SelectSongScoreActivity.setLetter(activity, letter);
        SelectSongScoreActivity.resetPage(activity, 1);
        activity.songs.clear();
        SelectSongScoreActivity.getSongAdapter(activity).notifyDataSetChanged();
        SelectSongScoreActivity.reload(activity);
    }
}
