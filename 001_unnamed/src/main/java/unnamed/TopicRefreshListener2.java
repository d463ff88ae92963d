package unnamed;

import android.view.View;

import com.iflytek.ui.picksong.PicSongTopicFragment;

/**
 * A pull on the topic list loads the topics again.
 */
public final class TopicRefreshListener2 implements ClickAction {
    private PicSongTopicFragment fragment;

    public TopicRefreshListener2(PicSongTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(View v) {
        PicSongTopicFragment.reloadTopics(fragment);
    }
}
