/*
 * Click listener that finishes the search fragment's context activity, closing the search screen
 * when the back view is tapped.
 */
package unnamed;

import android.view.View;

import com.iflytek.selectsong.NewSongSearchFragment;

public final class SearchBackClickListener implements View.OnClickListener {

	private NewSongSearchFragment fragment;

	public SearchBackClickListener(NewSongSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		NewSongSearchFragment.getSearchContext(this.fragment).finish();
	}

}
