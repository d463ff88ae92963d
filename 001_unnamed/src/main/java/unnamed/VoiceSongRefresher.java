/*
 * Load-more handler for voice search that repeats the last query, and does nothing when no query
 * has been made yet.
 */
package unnamed;

import com.iflytek.ui.picksong.SelectSongVoiceFragment;

public final class VoiceSongRefresher implements Refreshable
{
    private SelectSongVoiceFragment fragment;
    
    public VoiceSongRefresher(final SelectSongVoiceFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onLoadMore() {
        if (SelectSongVoiceFragment.getLastQuery(this.fragment) != null) {
            SelectSongVoiceFragment.search(this.fragment, SelectSongVoiceFragment.getLastQuery(this.fragment));
        }
    }
}
