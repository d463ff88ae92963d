/*
 * Load-more hook for the blacklist screen that asks the activity to load its current page whenever
 * the list wants more rows.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.BlackListActivity;

public final class BlackListRefreshListener implements Refreshable {
    private BlackListActivity activity;

    public BlackListRefreshListener(BlackListActivity blackListActivity) {
        super();
        activity = blackListActivity;
    }

    @Override
    public final void onLoadMore() {
        BlackListActivity.reloadPage(activity);
    }



}
