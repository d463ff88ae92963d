/*
 * Click listener that finishes the activity returned by the fragment's getMainActivity accessor,
 * closing that screen when the view is tapped.
 */
package unnamed;

import android.view.View;

import com.iflytek.selectsong.NewSelectSongVoiceFragment;

public final class FinishClickListener implements View.OnClickListener {

	private NewSelectSongVoiceFragment fragment;

	public FinishClickListener(NewSelectSongVoiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		NewSelectSongVoiceFragment.getMainActivity(fragment).finish();
	}

}
