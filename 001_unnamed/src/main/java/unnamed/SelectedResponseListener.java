/*
 * Handles the selected-songs answer in two calls that share the items field. isSuccess parses the
 * body into SongItem rows. onResult then dismisses any progress dialog, copies the rows into the
 * fragment's static list, refreshes the adapter and count text, and sets the hint view. onResult
 * relies on isSuccess having run first for the same response.
 */
package unnamed;

import android.view.View;

import com.iflytek.ui.fragment.SelectedSongFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.SingerTextInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the selected-songs page from the room's songList answer: the rows, the count and the
 * hint.
 */
public final class SelectedResponseListener implements HttpResultCallback {
	private SelectedSongFragment fragment;

	/** Rows parsed by the last isSuccess call. */
	private List<SongItem> items = new ArrayList<SongItem>();

	public SelectedResponseListener(SelectedSongFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean isCancelled() {
		// SongItem creation and getString need an attached fragment with an activity.
		return fragment.isDetached() || fragment.getActivity() == null;
	}

	@Override
	public final boolean isSuccess(BaseResultJson result) {
		// Reset first, so a failed answer cannot leave rows parsed from an earlier call.
		items = new ArrayList<SongItem>();
		// Only code 100 counts as success.
		if (result == null || result.code != 100) {
			return false;
		}
		List<SingerTextInfo> songs = result.getListBody(SingerTextInfo.class);
		// A missing body still succeeds with zero rows and empties the page.
		if (songs != null) {
			for (SingerTextInfo info : songs) {
				items.add(new SongItem(fragment.getActivity(), info));
			}
		}
		return true;
	}

	@Override
	public final void onResult(BaseResultJson result, boolean isSuccess, Object userData) {
		// The dialog is dismissed on every answer, success or failure.
		if (SelectedSongFragment.accessProgressDialog(fragment) != null) {
			SelectedSongFragment.accessProgressDialog(fragment).dismiss();
		}
		if (isSuccess) {
			// On failure the shared list keeps its old rows.
			SelectedSongFragment.accessSongList().clear();
			SelectedSongFragment.accessSongList().addAll(items);
			SelectedSongFragment.accessAdapter(fragment).notifyDataSetChanged();
			SelectedSongFragment.accessCountText(fragment).setText(String.format(
					fragment.getString(R.string.selected_song_count_format), items.size()));
		}
		// The count is read after the update, so old rows that survive a failed reload still hide
		// the hint.
		int count = SelectedSongFragment.accessSongList().size();
		// A null result reaches showState as code 0.
		int code = result == null ? 0 : result.code;
		SelectedSongFragment.accessHintView(fragment).showState(SelectedSongFragment.class, 1, 0, code, count);
		if (count > 0) {
			SelectedSongFragment.accessHintView(fragment).setVisibility(View.GONE);
		}
	}
}
