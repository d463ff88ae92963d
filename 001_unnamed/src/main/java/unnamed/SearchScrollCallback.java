package unnamed;

import com.iflytek.ui.picksong.BaseSearchFragment;

/**
 * Loads the next page of search results when the list reaches its end, unless a load is running
 * or the last page has come.
 */
public final class SearchScrollCallback implements LoadMoreListener {
	private BaseSearchFragment fragment;

	public SearchScrollCallback(BaseSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void reload() {
		if (!fragment.mLoading && !fragment.mNoMore && KtvHelper.hasLength(fragment.lastKeyword)) {
			fragment.setFooterVisible(true);
			fragment.doSearch(fragment.lastKeyword, false, true);
		}
	}
}
