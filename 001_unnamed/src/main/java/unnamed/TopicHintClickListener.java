/*
 * Swaps the hint for the loading view before asking the fragment to reload, so the user sees
 * progress until the load callback hides it again.
 */
package unnamed;

import android.view.View;

import com.iflytek.ui.picksong.PicSongTopicFragment;

/**
 * The hint's action button hides the hint and loads the topics again.
 */
public final class TopicHintClickListener implements View.OnClickListener {
    private PicSongTopicFragment fragment;

    public TopicHintClickListener(PicSongTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        PicSongTopicFragment.getHintView(fragment).setVisibility(View.GONE);
        PicSongTopicFragment.getLoadingView(fragment).setVisibility(View.VISIBLE);
        PicSongTopicFragment.reloadTopics(fragment);
    }
}
