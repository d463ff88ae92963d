/*
 * Click listener that starts the text song search from the fragment's host activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.iflytek.selectsong.TextSearchSongActivity;
import com.iflytek.ui.picksong.BaseSongTitleFragment;

/**
 * Right button of a song list page: opens the text song search.
 */
public final class SecondaryButtonClickListener implements View.OnClickListener {
	private BaseSongTitleFragment fragment;

	public SecondaryButtonClickListener(BaseSongTitleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// getActivity() is null while the fragment is detached, so a tap then does nothing.
		if (fragment.getActivity() != null) {
			fragment.getActivity().startActivity(new Intent(fragment.getActivity(), TextSearchSongActivity.class));
		}
	}
}
