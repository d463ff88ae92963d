/*
 * Binds a song's name and singer to a song_item view, inflating one only when no recycled view is
 * given. The text comes from the MV entity when it is set, and otherwise from the room song's
 * singerInfo.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.iflytek.custommv.entity.MvSelectSongEntity;
import com.torbevo.kalaok.entitys.SingerTextInfo;

/**
 * One song row with its name and singer: a room song (singerInfo) or a song offered by an MV
 * template (entity).
 */
public final class SongItem extends BaseListAdapter {
	public SingerTextInfo singerInfo;

	public MvSelectSongEntity entity;

	public SongItem(Activity activity, SingerTextInfo singerInfo) {
		super(activity);
		this.singerInfo = singerInfo;
	}

	public SongItem(Activity activity, MvSelectSongEntity entity) {
		super(activity);
		this.entity = entity;
	}

	@Override
	public View getView(View convertView, int position) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.song_item, null);
		}
		TextView songNameView = (TextView) convertView.findViewById(R.id.song_name);
		TextView singerView = (TextView) convertView.findViewById(R.id.singer);
		String songName;
		String singer;
		// The entity wins when both are set; otherwise singerInfo is read, so at least one of the
		// two must be non-null.
		if (entity != null) {
			songName = entity.getName();
			singer = entity.getSinger();
		} else {
			songName = singerInfo.songName;
			singer = singerInfo.singer;
		}
		songNameView.setText(songName);
		// When hasLength rejects the singer, the row shows the no_singer string instead of an
		// empty line.
		if (KtvHelper.hasLength(singer)) {
			singerView.setText(singer);
		} else {
			singerView.setText(R.string.no_singer);
		}
		return convertView;
	}
}
