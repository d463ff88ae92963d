/*
 * Click listener that finishes the NowSongFragment's activity, closing the screen when the back
 * view is tapped.
 */
package unnamed;

import android.view.View;

import com.iflytek.selectsong.NowSongFragment;

public final class NowSongBackClickListener implements View.OnClickListener {

	private NowSongFragment fragment;

	public NowSongBackClickListener(NowSongFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		this.fragment.activity.finish();
	}

}
