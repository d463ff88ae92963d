package unnamed;

import com.iflytek.ui.picksong.SearchSingerFragment;

/**
 * Loads the next page of singers, with the current letter, when the list reaches its end.
 */
public final class SingerScrollCallback implements LoadMoreListener {
	private SearchSingerFragment fragment;

	public SingerScrollCallback(SearchSingerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void reload() {
		SearchSingerFragment.requestSingersFor(fragment, false, SearchSingerFragment.getLetter(fragment));
	}
}
