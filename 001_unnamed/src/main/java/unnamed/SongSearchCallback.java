/*
 * Handles one page of song search results: isSuccess wraps each SingerTextInfo in a SingerTextItem
 * kept in items, and onResult, which reads items only after isSuccess returned true, updates the
 * activity's result list, footer, paging and empty state. isCancelled follows the activity's
 * isFinish flag.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.SongSearchActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.SingerTextInfo;

import java.util.ArrayList;
import java.util.List;

public final class SongSearchCallback implements HttpResultCallback {
    private SongSearchActivity activity;
    private List<SingerTextItem> items;

    public SongSearchCallback(SongSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isSuccess(BaseResultJson json) {
        boolean success = false;
        if (json != null) {
            List<SingerTextInfo> songList = json.getListBody(SingerTextInfo.class);
            // A missing or empty list is a failure, and items then keeps whatever an earlier call
            // left.
            if (songList != null && songList.size() != 0) {
                items = new ArrayList();
                for (SingerTextInfo info : songList) {
                    SingerTextItem item = new SingerTextItem(activity.context);
                    item.info = info;
                    items.add(item);
                }
                success = true;
            }
        }

        return success;
    }

    @Override
    public final void onResult(BaseResultJson result, boolean success, Object data) {
        // The loading flag, dialog and more bar are reset first, so every outcome leaves the
        // screen idle.
        activity.isLoading = false;
        activity.loadingDialog.dismiss();
        activity.moreBar.setVisibility(View.GONE);
        if (success) {
            activity.hasMore = true;
            // Page 1 replaces the results; the footer is removed and re-added only for more than
            // five items, so 8 songs show the more footer and 3 do not. Later pages append to the
            // existing list.
            if (activity.pageIndex == 1) {
                activity.searchResults.clear();
                activity.searchResults.addAll(items);
                activity.resultList.removeFooterView(activity.moreView);
                if (items.size() > 5) {
                    activity.resultList.addFooterView(activity.moreView, null, true);
                }
                activity.resultList.setAdapter(activity.resultAdapter);
                activity.resultAdapter.notifyDataSetChanged();
            } else {
                activity.searchResults.addAll(items);
                activity.resultAdapter.notifyDataSetChanged();
            }
            // Incremented only after success, so the next load requests the following page.
            activity.pageIndex++;
        } else if (SongSearchActivity.isSearching(activity)) {
            activity.hasMore = false;
            FaceUtils.showToastResource(R.string.song_search_no_result);
            activity.emptyText.setVisibility(View.VISIBLE);

            activity.searchResults.clear();
            activity.resultList.removeFooterView(activity.moreView);
            activity.resultList.setAdapter(activity.resultAdapter);
            activity.resultAdapter.notifyDataSetChanged();
        } else if (result.code == 106) {
            FaceUtils.showToastResource(R.string.song_search_no_result);
        }
    }

    @Override
    public final boolean isCancelled() {
        return activity.isFinish;
    }
}
