package unnamed;

import android.view.View;
import com.iflytek.ui.custommv.CustomMVSearchSongActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.SingerTextInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Turns a song search result into list rows, paging them into the activity's song list.
 */
public final class SearchSongResultCallback implements HttpResultCallback {
    /**
     * Set only by isSuccess. onResult reads it only when succeeded is true.
     */
    private List<SingerTextItem> results;
    private CustomMVSearchSongActivity activity;

    public SearchSongResultCallback(CustomMVSearchSongActivity searchActivity) {
        this.activity = searchActivity;
    }

    public final void onResult(BaseResultJson json, boolean succeeded, Object userData) {
        CustomMVSearchSongActivity.clearLoading(this.activity, false);
        CustomMVSearchSongActivity.getProgressDialog(this.activity).dismiss();
        CustomMVSearchSongActivity.getMoreBar(this.activity).setVisibility(View.GONE);
        // If the field was cleared while the request ran, the watcher has already restored
        // history, so this result is dropped.
        if (CustomMVSearchSongActivity.getSearchEdit(this.activity).getText().toString().length() <= 0) {
            return;
        }
        if (succeeded) {
            CustomMVSearchSongActivity.setShowingHistory(this.activity, true);
            // Page 1 replaces the list and rebuilds the footer. Later pages append.
            if (CustomMVSearchSongActivity.getPage(this.activity) == 1) {
                CustomMVSearchSongActivity.getSongs(this.activity).clear();
                CustomMVSearchSongActivity.getSongs(this.activity).addAll(this.results);
                CustomMVSearchSongActivity.getListView(this.activity).removeFooterView(CustomMVSearchSongActivity.getFooterView(this.activity));
                // The footer is added only for more than 5 first-page results. For example, 6
                // results show it and 5 do not.
                if (this.results.size() > 5) {
                    CustomMVSearchSongActivity.getListView(this.activity).addFooterView(CustomMVSearchSongActivity.getFooterView(this.activity), null, true);
                }
                // The adapter is set again after the footer change, because older ListView
                // versions only accept footer changes made before setAdapter.
                CustomMVSearchSongActivity.getListView(this.activity).setAdapter(CustomMVSearchSongActivity.getSongAdapter(this.activity));
                CustomMVSearchSongActivity.getSongAdapter(this.activity).notifyDataSetChanged();
            } else {
                CustomMVSearchSongActivity.getSongs(this.activity).addAll(this.results);
                CustomMVSearchSongActivity.getSongAdapter(this.activity).notifyDataSetChanged();
            }
            // Advances only on success, so a failed page is requested again.
            CustomMVSearchSongActivity.nextPage(this.activity);
        } else if (CustomMVSearchSongActivity.isDialogShown(this.activity)) {
            CustomMVSearchSongActivity.setShowingHistory(this.activity, false);
            FaceUtils.showToastResource(R.string.song_search_no_result);
            CustomMVSearchSongActivity.getStatusText(this.activity).setVisibility(View.VISIBLE);
            CustomMVSearchSongActivity.getSongs(this.activity).clear();
            CustomMVSearchSongActivity.getListView(this.activity).removeFooterView(CustomMVSearchSongActivity.getFooterView(this.activity));
            CustomMVSearchSongActivity.getListView(this.activity).setAdapter(CustomMVSearchSongActivity.getSongAdapter(this.activity));
            CustomMVSearchSongActivity.getSongAdapter(this.activity).notifyDataSetChanged();
        } else if (json.code == 106) {
            FaceUtils.showToastResource(R.string.song_search_no_result);
        }
    }

    /**
     * A null or empty body counts as failure, so an empty page takes the failure path. Each call
     * replaces results, and every entry is tagged SEARCH.
     */
    public final boolean isSuccess(BaseResultJson baseResultJson) {
        if (baseResultJson == null) {
            return false;
        }
        List listBody = baseResultJson.getListBody(SingerTextInfo.class);
        if (listBody == null || listBody.size() == 0) {
            return false;
        }
        this.results = new ArrayList<>();
        Iterator it = listBody.iterator();
        while (it.hasNext()) {
            SingerTextItem singerTextItem = new SingerTextItem(this.activity, new TextSearchSongCategory());
            SingerTextInfo singerTextInfo = (SingerTextInfo) it.next();
            singerTextItem.singerInfo = singerTextInfo;
            singerTextInfo.itemType = SingerTextInfo.EItemType.SEARCH;
            this.results.add(singerTextItem);
        }
        return true;
    }

    public final boolean isCancelled() {
        return CustomMVSearchSongActivity.isFinishRequested(this.activity);
    }
}
