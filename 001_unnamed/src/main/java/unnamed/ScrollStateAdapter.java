/*
 * Routes each scroll state to at most one of the pull view's listeners; states other than 0, 1 and
 * 2 go nowhere.
 */
package unnamed;

import com.iflytek.views.pullexpandlib.PullExpandView;

/**
 * Maps scroll states 0, 1 and 2 to pullView's idle, dragging and settling listeners. Each is
 * told only when present.
 */
public final class ScrollStateAdapter implements ScrollStateListener {
    private PullExpandView pullView;

    public ScrollStateAdapter(PullExpandView pullView) {
        this.pullView = pullView;
    }

    @Override
    public final void onScrollStateChanged(int scrollState) {
        // Listeners are looked up through the static accessors on every call, so a replaced
        // listener takes effect at once. If the matching listener is missing the state is dropped,
        // and no other listener is tried.
        if (scrollState == 0 && PullExpandView.getIdleListener(pullView) != null) {
            PullExpandView.getIdleListener(pullView).onScrollStateChanged(scrollState);
        }
        else if (scrollState == 1 && PullExpandView.getDraggingListener(pullView) != null) {
            PullExpandView.getDraggingListener(pullView).onScrollStateChanged(scrollState);
        }
        else if (scrollState == 2 && PullExpandView.getSettlingListener(pullView) != null) {
            PullExpandView.getSettlingListener(pullView).onScrollStateChanged(scrollState);
        }
    }
}
