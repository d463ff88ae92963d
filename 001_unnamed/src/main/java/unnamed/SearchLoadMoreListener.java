/*
 * Load-more hook for search results that requests the next page for the last keyword. It does so
 * only when more results are flagged, the keyword has length and more than five results are
 * already loaded.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.BaseSearchActivity;

public final class SearchLoadMoreListener implements Refreshable {
    private BaseSearchActivity activity;

    public SearchLoadMoreListener(BaseSearchActivity baseSearchActivity) {
        super();
        activity = baseSearchActivity;
    }

    @Override
    public final void onLoadMore() {
        if (activity.hasMore && KtvHelper.hasLength(activity.lastKeyword)
                && activity.searchResults.size() > 5) {
            activity.searchByText(activity.lastKeyword, false, true);
        }
    }

}
