package unnamed;

import android.view.View;

import com.iflytek.ui.picksong.PicSongTopicFragment;

/**
 * A pull on the topic list loads the topics again.
 */
public final class TopicListRefreshListener implements ClickAction {
    private PicSongTopicFragment fragment;

    public TopicListRefreshListener(PicSongTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(View v) {
        PicSongTopicFragment.reloadTopics(fragment);
    }
}
