package unnamed;

import android.view.View;

import com.iflytek.ui.picksong.PicSongTopicFragment;

/**
 * While the pull-down header is showing, the hint is hidden so it does not cover the refresh.
 */
public final class TopicHeaderChangeListener implements HeaderChangeListener {
    private PicSongTopicFragment fragment;

    public TopicHeaderChangeListener(PicSongTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onHeaderChanged(boolean showing) {
        if (showing) {
            PicSongTopicFragment.getHintView(fragment).setVisibility(View.GONE);
        }
    }
}
