package unnamed;

import com.iflytek.ui.picksong.PicSongTopicFragment;

/**
 * Asks for the topic list; the fragment's load callback takes the answer.
 */
public final class TopicLoadTask implements Runnable {
    private PicSongTopicFragment fragment;

    public TopicLoadTask(PicSongTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.isDetached() || fragment.getActivity() == null) {
            return;
        }
        AppServerClient.send(new SignedRequest("topic"), PicSongTopicFragment.getLoadCallback(fragment));
    }
}
