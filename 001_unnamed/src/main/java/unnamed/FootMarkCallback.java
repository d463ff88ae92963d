/*
 * Handles one page of footprint results: isSuccess turns each FootMarkInfo of a code-100 reply
 * into a FootMarkItemView and appends it to the activity's item list, and onResult then hides the
 * more bar, clears the loading flag and, on success, refreshes the adapter and calls nextPage.
 */
package unnamed;

import android.view.View;
import com.iflytek.xmmusic.activitys.FootMarkActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.FootMarkInfo;

import java.util.List;

public final class FootMarkCallback implements HttpResultCallback {
    private FootMarkActivity activity;
    public FootMarkCallback(FootMarkActivity footMarkActivity) {
        this.activity = footMarkActivity;
    }

    @Override
    public final void onResult(BaseResultJson response, boolean success, Object object) {
        this.activity.moreBar.setVisibility(View.GONE);
        FootMarkActivity.clearLoading(this.activity, false);
        if (success) {
            // The adapter is refreshed so the rows appended in isSuccess show up; on failure
            // nextPage is skipped and the list is left as it was.
            FootMarkActivity.getAdapter(this.activity).notifyDataSetChanged();
            FootMarkActivity.nextPage(this.activity);
        }
        FaceUtils.swipePanelOnCreate();
    }

    @Override
    public final boolean isSuccess(BaseResultJson response) {
        // Rows are appended here rather than in onResult, so this check changes the shared item
        // list as a side effect; a null list body adds nothing.
        if (response.code == 100) {
            List list = response.getListBody(FootMarkInfo.class);
            if (list != null) {
                for (FootMarkInfo footMarkInfo : (List<FootMarkInfo>) list) {
                    FootMarkItemView footMarkItemView = new FootMarkItemView(this.activity.context);
                    footMarkItemView.footMarkInfo = footMarkInfo;
                    FootMarkActivity.getItems(this.activity).add(footMarkItemView);
                }
            }
        }
        return response.code == 100;
    }

    @Override
    public final boolean isCancelled() {
        return this.activity.isFinish;
    }
}
