package unnamed;

import com.iflytek.ui.fragment.FriendsFragment;

/**
 * Scrolling to the end of the contact list loads its next page.
 */
public final class FriendsRefreshListener implements Refreshable {
    private FriendsFragment fragment;

    public FriendsRefreshListener(FriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        FriendsFragment.loadMore(fragment);
    }
}
