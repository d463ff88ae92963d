package unnamed;

import android.view.View;
import com.iflytek.ui.custommv.CustomMVMainActivity;
import com.iflytek.ui.custommv.item.CustomMVListData;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.views.MoreBgView;

import java.util.Iterator;
import java.util.List;

/**
 * Loads pages of custom MV items into the activity's item list and updates the footer, hint and
 * loading views.
 */
public final class CustomMVLoadCallback implements HttpResultCallback {
    private CustomMVMainActivity activity;

    public CustomMVLoadCallback(CustomMVMainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onResult(BaseResultJson baseResultJson, boolean succeeded, Object userData) {
        CustomMVMainActivity.getMoreViewBg(this.activity).setVisibility(View.GONE);
        MoreBgView.setState(CustomMVMainActivity.getMoreView(this.activity), CustomMVMainActivity.getListView(this.activity), CustomMVMainActivity.getAdapter(this.activity), CustomMVMainActivity.getPage(this.activity), baseResultJson.code, CustomMVMainActivity.getItems(this.activity).size());
        // The loading view stays up only for code 106 with no items yet. In every other case the
        // hint view reports the result for this page.
        if (baseResultJson.code != 106 || CustomMVMainActivity.getItems(this.activity).size() > 0) {
            CustomMVMainActivity.getLoadingView(this.activity).setVisibility(View.GONE);
            CustomMVMainActivity.getHintView(this.activity).showHint(CustomMVMainActivity.class, CustomMVMainActivity.getPage(this.activity), 0, baseResultJson.code, CustomMVMainActivity.getItems(this.activity).size());
        } else {
            CustomMVMainActivity.getHintView(this.activity).setVisibility(View.GONE);
            CustomMVMainActivity.getLoadingView(this.activity).setVisibility(View.VISIBLE);
        }
        // The page counter moves on only when succeeded is true.
        if (succeeded) {
            CustomMVMainActivity.nextPage(this.activity);
            CustomMVMainActivity.getAdapter(this.activity).notifyDataSetChanged();
        }
    }

    /**
     * Only code 100 with a non-null body counts as success. An empty body still returns true and
     * adds nothing. Each entry is appended as a new CustomMVItem, so two calls on one result add
     * it twice.
     */
    public final boolean isSuccess(BaseResultJson baseResultJson) {
        if (baseResultJson == null || baseResultJson.code != 100) {
            return false;
        }
        List listBody = baseResultJson.getListBody(CustomMVListData.class);
        if (listBody == null) {
            return false;
        }
        Iterator it = listBody.iterator();
        while (it.hasNext()) {
            CustomMVItem customMVItem = new CustomMVItem(CustomMVMainActivity.getHostActivity(this.activity));
            customMVItem.data = (CustomMVListData) it.next();
            CustomMVMainActivity.getItems(this.activity).add(customMVItem);
        }
        return true;
    }

    /**
     * A pending refresh cancels this load.
     */
    public final boolean isCancelled() {
        return CustomMVMainActivity.isRefreshRequested(this.activity);
    }
}
