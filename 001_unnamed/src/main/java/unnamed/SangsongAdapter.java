/*
 * Adapts the static song list of SangsongFragment to a list view. The count and each item are read
 * from that list on every call, and each row builds its own view as a ListItem.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.iflytek.ui.fragment.SangsongFragment;

/**
 * Rows of the sung-songs page, drawn by the items of the fragment's shared song list.
 */
public final class SangsongAdapter extends BaseAdapter {
	private SangsongFragment fragment;

	public SangsongAdapter(SangsongFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final int getCount() {
		// A null list counts as zero rows. getItem has no such check and is reached only for
		// positions below this count.
		return SangsongFragment.accessSongList() == null ? 0 : SangsongFragment.accessSongList().size();
	}

	@Override
	public final Object getItem(int position) {
		return SangsongFragment.accessSongList().get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position serves as the id, so an id follows the row's place and not the song.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Every element must be a ListItem or the cast throws. The item decides whether
		// convertView is reused.
		return ((ListItem) getItem(position)).getView(convertView, position);
	}
}
