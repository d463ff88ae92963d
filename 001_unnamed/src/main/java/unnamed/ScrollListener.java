/*
 * onScroll records whether the last row is on screen. onScrollStateChanged reads that flag when
 * scrolling stops and calls whichever callback the chosen constructor set.
 */
package unnamed;

import android.widget.AbsListView;

/**
 * Asks for the next page when a list comes to rest with its last row on screen.
 */
public final class ScrollListener implements AbsListView.OnScrollListener {
    private Refreshable refreshable;

    private LoadMoreListener loadMoreListener;

    /**
     * Written only by onScroll. It holds the state at the last scroll event.
     */
    private boolean lastItemVisible = false;

    public ScrollListener(Refreshable refreshable) {
        this.refreshable = refreshable;
    }

    public ScrollListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only on idle, so it runs once each time the list stops with its end showing.
        if (scrollState == SCROLL_STATE_IDLE && lastItemVisible) {
            if (refreshable != null) {
                refreshable.onLoadMore();
            }
            if (loadMoreListener != null) {
                loadMoreListener.reload();
            }
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, first 15 + visible 5 ≥ 20 total gives true. An empty list never counts.
        lastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
    }
}
