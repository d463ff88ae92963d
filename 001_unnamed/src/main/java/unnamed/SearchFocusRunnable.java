/*
 * Runnable that requests focus on the search box and then shows the soft keyboard for that same
 * field.
 */
package unnamed;

import com.iflytek.selectsong.NewSongSearchFragment;

public final class SearchFocusRunnable implements Runnable {

	private NewSongSearchFragment fragment;

	public SearchFocusRunnable(NewSongSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		NewSongSearchFragment.getSearchEditText(this.fragment).requestFocus();
		DateUtils.showKeyboard(this.fragment.activity, NewSongSearchFragment.getSearchEditText(this.fragment), true);
	}

}
