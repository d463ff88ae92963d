package unnamed;

import android.view.View;

import com.iflytek.ui.fragment.SelectedSongFragment;

/**
 * A tap on the hint of the selected-songs page loads the list again.
 */
public final class SelectedHintClickListener implements View.OnClickListener {
	private SelectedSongFragment fragment;

	public SelectedHintClickListener(SelectedSongFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.loadSongs();
	}
}
