package unnamed;

import com.iflytek.ui.fragment.SingHistoryListFragment;

/**
 * Scrolling to the end of the sing history loads its next page.
 */
public final class HistoryAdapterListener implements Refreshable {
    private SingHistoryListFragment fragment;

    public HistoryAdapterListener(SingHistoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        SingHistoryListFragment.accessLoadMore(fragment, false);
    }
}
