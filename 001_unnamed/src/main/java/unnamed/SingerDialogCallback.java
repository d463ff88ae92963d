package unnamed;

import com.iflytek.ui.picksong.SearchSingerFragment;

/**
 * A letter picked in the sort dialog restarts the singer list from page 1 with that letter.
 */
public final class SingerDialogCallback implements ItemSelectListener {
	private SearchSingerFragment fragment;

	public SingerDialogCallback(SearchSingerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(String letter) {
		SearchSingerFragment.setLetter(fragment, letter);
		SearchSingerFragment.resetPage(fragment, 1);
		SearchSingerFragment.requestSingersFor(fragment, true, letter);
	}
}
