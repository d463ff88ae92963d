/*
 * Runnable that finishes the given room topic screen when it runs, so the close can be posted for
 * later.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.BoxTopicActivity;

public final class FinishActivityRunnable implements Runnable {
    private BoxTopicActivity activity;

    public FinishActivityRunnable(BoxTopicActivity boxTopicActivity) {
        super();
        activity = boxTopicActivity;
    }

    @Override
    public final void run() {
        activity.finish();
    }

}
