package unnamed;

import android.view.View;

import com.iflytek.ui.picksong.BaseSongTitleFragment;

/**
 * Back button of a song list page: closes the host activity.
 */
public final class TitleBarClickListener2 implements View.OnClickListener {
	private BaseSongTitleFragment fragment;

	public TitleBarClickListener2(BaseSongTitleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (fragment.getActivity() != null) {
			fragment.getActivity().finish();
		}
	}
}
