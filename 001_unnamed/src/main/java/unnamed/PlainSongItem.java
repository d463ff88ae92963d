/*
 * List row for one SingerTextInfo, showing its song name and singer. createView inflates the
 * shared song list layout. createHolder finds the two text views and hides the action view.
 * bindView then fills the texts from the stored song through that Holder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbevo.kalaok.entitys.SingerTextInfo;

/**
 * One song row (name and singer) of the preset song and contest song lists.
 */
public final class PlainSongItem extends BaseListItem<PlainSongItem.Holder> {
	private SingerTextInfo song;

	public PlainSongItem(Activity activity, SingerTextInfo song) {
		super(activity);
		this.song = song;
	}

	public final SingerTextInfo getSong() {
		return song;
	}

	/**
	 * Returns the same object as getSong.
	 */
	public final SingerTextInfo getSongInfo() {
		return song;
	}

	@Override
	public View createView(Context context, ViewGroup viewGroup) {
		return LayoutInflater.from(context).inflate(R.layout.new_search_singer_song_list_item, viewGroup, false);
	}

	@Override
	public Holder createHolder(View convertView) {
		Holder holder = new Holder();
		holder.titleText = (TextView) convertView.findViewById(R.id.id_now_song_name);
		holder.singerText = (TextView) convertView.findViewById(R.id.id_singer_name);
		// The action view is hidden once for each created view, and bindView never shows it again.
		convertView.findViewById(R.id.id_song_action).setVisibility(View.GONE);
		return holder;
	}

	@Override
	public void bindView(View convertView, Holder h, int position, ViewGroup viewGroup) {
		h.titleText.setText(song.songName);
		// When song.singer has no length, the no_singer string is shown instead. The singer text
		// is therefore set on every bind, so a reused row never keeps an earlier singer.
		if (KtvHelper.hasLength(song.singer)) {
			h.singerText.setText(song.singer);
		} else {
			h.singerText.setText(R.string.no_singer);
		}
	}

	static final class Holder {
		TextView titleText;
		TextView singerText;
	}
}
