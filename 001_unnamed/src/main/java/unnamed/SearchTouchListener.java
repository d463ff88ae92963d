/*
 * Touch listener that hides the soft keyboard for the search activity on any touch and returns the
 * helper's result as the consumed flag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.iflytek.selectsong.NewSongSearchFragment;

public final class SearchTouchListener implements InterceptingTouchListener {

	private NewSongSearchFragment fragment;

	public SearchTouchListener(NewSongSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return DateUtils.hideKeyboard(NewSongSearchFragment.getSearchActivity(this.fragment));
	}

}
