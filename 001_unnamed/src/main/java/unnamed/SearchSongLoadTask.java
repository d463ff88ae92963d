package unnamed;

import android.view.View;
import com.iflytek.ui.custommv.CustomMVSearchSongActivity;

public final class SearchSongLoadTask implements BackgroundTask {
    private CustomMVSearchSongActivity activity;

    public SearchSongLoadTask(CustomMVSearchSongActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Reloads saved history only when the list is null or empty. When something is loaded, one
     * extra string-resource row is appended at the end and true is returned. Otherwise false is
     * returned.
     */
    public final Object doInBackground() {
        if (CustomMVSearchSongActivity.getHistoryList(this.activity) == null || CustomMVSearchSongActivity.getHistoryList(this.activity).size() == 0) {
            CustomMVSearchSongActivity.setHistoryList(this.activity, CustomMVSearchSongActivity.loadHistory(this.activity));
            if (CustomMVSearchSongActivity.getHistoryList(this.activity).size() != 0) {
                // SearchSongAdapter centers this trailing row.
                CustomMVSearchSongActivity.getHistoryList(this.activity).add(this.activity.getString(R.string.clear_search_history));
                return true;
            }
        }
        return false;
    }

    public final void onResult(Object obj) {
        // On true, the list switches to the history adapter and the status text is hidden.
        if (((Boolean) obj).booleanValue()) {
            CustomMVSearchSongActivity.setShowingHistory(this.activity, false);
            CustomMVSearchSongActivity.getStatusText(this.activity).setVisibility(View.GONE);
            CustomMVSearchSongActivity.getListView(this.activity).setAdapter(this.activity.songHistoryAdapter);
        }
    }
}
