package unnamed;

import com.iflytek.xmmusic.activitys.KtvBranchActivity;

public final class KtvBranchRetryCallback implements LoadMoreListener {
    private KtvBranchActivity activity;

    public KtvBranchRetryCallback(KtvBranchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void reload() {
        // Sends the branch request again and keeps the items already loaded.
        KtvBranchActivity.requestBranches(activity);
    }
}
