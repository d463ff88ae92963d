package unnamed;

import android.view.View;

import com.iflytek.ui.picksong.BaseSongTitleFragment;

/**
 * Back button of a song list page: closes the host activity.
 */
public final class SongListBackClickListener implements View.OnClickListener {
	private BaseSongTitleFragment fragment;

	public SongListBackClickListener(BaseSongTitleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (fragment.getActivity() != null) {
			fragment.getActivity().finish();
		}
	}
}
