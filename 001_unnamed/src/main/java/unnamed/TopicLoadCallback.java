/*
 * Handles the topic list answer in two steps: isSuccess parses the body into rows held in items,
 * and onResult copies them into the fragment's list. The rows are built in isSuccess, so onResult
 * must follow it for the same answer. The loading view and the refresh are stopped whatever the
 * outcome, and the hint gets the result code and the resulting row count.
 */
package unnamed;

import android.view.View;

import com.iflytek.ui.picksong.PicSongTopicFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

/**
 * Replaces the topic list with the answer, ends the refresh and shows the hint for an empty or
 * failed load.
 */
public final class TopicLoadCallback implements HttpResultCallback {
    private PicSongTopicFragment fragment;

    /** Rows parsed by the last isSuccess call. */
    private List<TopicItem> items = new ArrayList<TopicItem>();

    public TopicLoadCallback(PicSongTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean isCancelled() {
        return fragment.isDetached() || fragment.getActivity() == null;
    }

    @Override
    public final boolean isSuccess(BaseResultJson result) {
        // The list is reset first, so a failed answer leaves no rows from an earlier load.
        items = new ArrayList<TopicItem>();
        if (result == null || result.code != 100) {
            return false;
        }
        List<TopicItem.Topic> topics = result.getListBody(TopicItem.Topic.class);
        if (topics != null) {
            for (TopicItem.Topic topic : topics) {
                items.add(new TopicItem(PicSongTopicFragment.getParentActivity(fragment), topic));
            }
        }
        return true;
    }

    @Override
    public final void onResult(BaseResultJson result, boolean isSuccess, Object userData) {
        PicSongTopicFragment.getLoadingView(fragment).setVisibility(View.GONE);
        PicSongTopicFragment.getTopicList(fragment).stopRefresh();
        if (isSuccess) {
            PicSongTopicFragment.getTopics(fragment).clear();
            PicSongTopicFragment.getTopics(fragment).addAll(items);
            PicSongTopicFragment.getAdapter(fragment).notifyDataSetChanged();
        }
        // A null result is passed to the hint as code 0.
        int code = result == null ? 0 : result.code;
        PicSongTopicFragment.getHintView(fragment).showState(PicSongTopicFragment.class, 1, 0, code,
                PicSongTopicFragment.getTopics(fragment).size());
    }
}
