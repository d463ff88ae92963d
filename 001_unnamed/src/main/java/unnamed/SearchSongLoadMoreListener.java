package unnamed;

import com.iflytek.ui.custommv.CustomMVSearchSongActivity;

public final class SearchSongLoadMoreListener implements Refreshable {
    private CustomMVSearchSongActivity activity;

    public SearchSongLoadMoreListener(CustomMVSearchSongActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Loads another page only when the isShowingHistory flag is set, search text exists and more
     * than 5 songs are listed. 5 is the same limit that SearchSongResultCallback uses for the
     * footer.
     */
    public final void onLoadMore() {
        CustomMVSearchSongActivity activity2 = this.activity;
        if (CustomMVSearchSongActivity.isShowingHistory(activity2) && KtvHelper.hasLength(CustomMVSearchSongActivity.getSearchText(activity2))) {
            if (CustomMVSearchSongActivity.getSongs(activity2).size() > 5) {
                activity2.search(CustomMVSearchSongActivity.getSearchText(activity2), false, true);
            }
        }
    }
}
