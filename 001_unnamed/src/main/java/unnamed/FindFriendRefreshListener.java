package unnamed;

import com.iflytek.ui.findfriend.FindFriendActivity;

/**
 * End of the friend search list reached: the next page of results is asked for.
 */
public final class FindFriendRefreshListener implements Refreshable {
    private FindFriendActivity activity;

    public FindFriendRefreshListener(FindFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        FindFriendActivity.loadMore(activity);
    }
}
