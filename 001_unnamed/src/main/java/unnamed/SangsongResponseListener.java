/*
 * Handles the sung-songs answer in two calls that share the items field. isSuccess parses the body
 * into SongItem rows. onResult then copies those rows into the fragment's static list, refreshes
 * the adapter and count text, and sets the hint view. onResult relies on isSuccess having run
 * first for the same response.
 */
package unnamed;

import android.view.View;

import com.iflytek.ui.fragment.SangsongFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.SingerTextInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the sung-songs page from the room's sungList answer: the rows, the count and the hint.
 */
public final class SangsongResponseListener implements HttpResultCallback {
	private SangsongFragment fragment;

	/** Rows parsed by the last isSuccess call. */
	private List<SongItem> items = new ArrayList<SongItem>();

	public SangsongResponseListener(SangsongFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean isCancelled() {
		// SongItem creation and getString need an attached fragment with an activity.
		return fragment.isDetached() || fragment.getActivity() == null;
	}

	@Override
	public final boolean isSuccess(BaseResultJson result) {
		// Reset before the code check, so a failed answer cannot leave rows from an earlier call.
		items = new ArrayList<SongItem>();
		if (result == null || result.code != 100) {
			return false;
		}
		List<SingerTextInfo> songs = result.getListBody(SingerTextInfo.class);
		// A missing body still counts as success with zero rows, which empties the page in
		// onResult.
		if (songs != null) {
			for (SingerTextInfo info : songs) {
				items.add(new SongItem(fragment.getActivity(), info));
			}
		}
		return true;
	}

	@Override
	public final void onResult(BaseResultJson result, boolean isSuccess, Object userData) {
		if (isSuccess) {
			// On failure the shared list keeps its old rows.
			SangsongFragment.accessSongList().clear();
			SangsongFragment.accessSongList().addAll(items);
			SangsongFragment.accessAdapter(fragment).notifyDataSetChanged();
			SangsongFragment.accessCountText(fragment).setText(String.format(
					fragment.getString(R.string.sung_song_count_format), items.size()));
		}
		// The count is read after the update, so a failed reload that still holds old rows hides
		// the hint below.
		int count = SangsongFragment.accessSongList().size();
		// A null result reaches showState as code 0.
		int code = result == null ? 0 : result.code;
		SangsongFragment.accessHintView(fragment).showState(SangsongFragment.class, 1, 0, code, count);
		if (count > 0) {
			SangsongFragment.accessHintView(fragment).setVisibility(View.GONE);
		}
	}
}
