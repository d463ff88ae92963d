/*
 * Loads the saved search history in the background and shows it in place of search results.
 * History is loaded only when the list is null or empty. When it has entries, a clear-history
 * label is appended as the last row and true is returned. onResult then turns off further loading,
 * hides the empty text and installs the history adapter.
 */
package unnamed;

import android.view.View;
import com.iflytek.xmmusic.activitys.BaseSearchActivity;

public final class SearchHistoryLoadTask implements BackgroundTask {

    private BaseSearchActivity activity;

    public SearchHistoryLoadTask(BaseSearchActivity baseSearchActivity) {
        super();
        activity = baseSearchActivity;
    }

    @Override
    public final Object doInBackground() {
        if (activity.historyList == null || activity.historyList.size() == 0) {
            // loadHistory must return a non-null list, because its size is read right away.
            activity.historyList = BaseSearchActivity.loadHistory(activity);
            if (activity.historyList.size() != 0) {
                activity.historyList.add(activity.getString(R.string.clear_search_history));
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onResult(final Object o) {
        if ((Boolean) o) {
            activity.hasMore = false;
            activity.emptyText.setVisibility(View.GONE);
            activity.resultList.setAdapter(activity.historyAdapter);
        }
    }

}
