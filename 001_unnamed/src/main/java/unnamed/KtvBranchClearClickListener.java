/*
 * On click, empties the branch items, redraws the adapter so the old rows vanish at once, and then
 * asks the activity to fetch branches again.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvBranchActivity;

public final class KtvBranchClearClickListener implements View.OnClickListener {
    private KtvBranchActivity activity;

    public KtvBranchClearClickListener(KtvBranchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        KtvBranchActivity.getItems(activity).clear();
        KtvBranchActivity.getAdapter(activity).notifyDataSetChanged();
        KtvBranchActivity.fetchBranches(activity);
    }
}
