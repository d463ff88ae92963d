/*
 * Hands both pull gestures of a pull-to-refresh list to the fragment given at construction, which
 * does all loading; the listener keeps no state of its own.
 */
package unnamed;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.iflytek.common.listdisplay.CommonListViewFragment;

/**
 * 拉动刷新监听
 * 
 */
public final class CommonListRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

    private CommonListViewFragment fragment;

    public CommonListRefreshListener(CommonListViewFragment model) {
        this.fragment = model;
    }

    /**
     * Pull down runs onPreload before refreshData; pull up fetches the next page.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        CommonListViewFragment.onPreload(fragment);
        fragment.refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // onExtraHook is static and takes no fragment, so it runs the same way for every list
        // before loadMore.
        CommonListViewFragment.onExtraHook();
        fragment.loadMore();
    }
}
