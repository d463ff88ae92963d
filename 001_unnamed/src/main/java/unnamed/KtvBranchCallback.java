/*
 * Appends one page of branch results to KtvBranchActivity's list. Each response, successful or
 * not, clears loading, hides the more-bar, updates the paging footer and hint view, and refreshes
 * the adapter. isSuccess treats code 100 as success, and the page counter advances only then.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvBranchActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.NearbyKtvInfo;
import com.torbevo.kalaok.views.MoreBgView;

import java.util.List;

public final class KtvBranchCallback implements HttpResultCallback {
    private KtvBranchActivity activity;

    public KtvBranchCallback(KtvBranchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(BaseResultJson resultJson,
            boolean isSuccessful, Object obj) {
        KtvBranchActivity.clearLoading(activity, false);
        activity.moreBar.setVisibility(View.GONE);
        // A null or empty list adds nothing, but the footer and hint below still update using the
        // unchanged item count.
        List<NearbyKtvInfo> branchList = resultJson.getListBody(NearbyKtvInfo.class);
        if (branchList != null && branchList.size() != 0) {
            for (NearbyKtvInfo ktv : branchList) {
                BranchItem item = new BranchItem(activity.context);
                item.ktvInfo = ktv;
                // A missing phone or address is replaced with a default resource string, written
                // directly onto the NearbyKtvInfo object.
                if (item.ktvInfo.phone == null)
                    item.ktvInfo.phone = activity.context.getString(R.string.branch_default_phone);
                if (item.ktvInfo.address == null)
                    item.ktvInfo.address = activity.context.getString(R.string.branch_default_address);
                KtvBranchActivity.getItems(activity).add(item);
            }
        }
        MoreBgView.setState(activity.moreView, KtvBranchActivity.getBranchList(activity),
                KtvBranchActivity.getAdapter(activity),
                KtvBranchActivity.getPage(activity), resultJson.code,
                KtvBranchActivity.getItems(activity).size());
        KtvBranchActivity.getHintView(activity).showState(KtvBranchActivity.class,
                1, KtvBranchActivity.getPage(activity), resultJson.code,
                KtvBranchActivity.getItems(activity).size());
        // Incrementing after setState and showState means both saw the page number of the request
        // just answered.
        if (isSuccessful)
            KtvBranchActivity.incrementPage(activity);
        KtvBranchActivity.getAdapter(activity).notifyDataSetChanged();
    }

    @Override
    public final boolean isSuccess(BaseResultJson resultJson) {
        return resultJson.code == 100;
    }

    @Override
    public final boolean isCancelled() {
        return activity.isFinish;
    }
}
