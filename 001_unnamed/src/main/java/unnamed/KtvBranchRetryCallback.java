/*
 * Load-more hook: each onLoadMore call makes KtvBranchActivity run fetchBranches, adding nothing
 * of its own.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.KtvBranchActivity;

public final class KtvBranchRetryCallback implements Refreshable {
    private KtvBranchActivity activity;

    public KtvBranchRetryCallback(KtvBranchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        KtvBranchActivity.fetchBranches(activity);
    }
}
