package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torbevo.kalaok.entitys.SingerTextInfo;

/**
 * One song row (name and singer) of the song search and MV song lists. Rows built with a remove
 * callback show a button that takes the song out of the selection. The callers fill the song
 * under either info or singerInfo, so the row draws whichever is set.
 */
public final class SingerTextItem extends BaseListAdapter implements View.OnClickListener {
	public SingerTextInfo info;

	public SingerTextInfo singerInfo;

	private SongRemoveCallback removeCallback;

	public SingerTextItem(Context context) {
		super(context);
	}

	public SingerTextItem(Activity activity, SongCategory category) {
		super(activity);
	}

	public SingerTextItem(Activity activity, SongRemoveCallback removeCallback, SongCategory category) {
		super(activity);
		this.removeCallback = removeCallback;
	}

	/**
	 * Icon of the "collect" action, with its bounds set for a compound drawable.
	 */
	public static Drawable loadFavorIcon(Activity activity) {
		Drawable drawable = activity.getResources().getDrawable(R.drawable.favorite_nor);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		return drawable;
	}

	/**
	 * Icon of the "cancel collect" action, with its bounds set for a compound drawable.
	 */
	public static Drawable loadUnfavorIcon(Activity activity) {
		Drawable drawable = activity.getResources().getDrawable(R.drawable.favorite_sel);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		return drawable;
	}

	private SingerTextInfo song() {
		return info != null ? info : singerInfo;
	}

	@Override
	public View getView(View convertView, int position) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.new_search_singer_song_list_item, null);
		}
		SingerTextInfo song = song();
		TextView titleText = (TextView) convertView.findViewById(R.id.id_now_song_name);
		TextView singerText = (TextView) convertView.findViewById(R.id.id_singer_name);
		Button actionButton = (Button) convertView.findViewById(R.id.id_song_action);
		titleText.setText(song.songName);
		if (KtvHelper.hasLength(song.singer)) {
			singerText.setText(song.singer);
		} else {
			singerText.setText(R.string.no_singer);
		}
		// Only rows of a selection can remove their song.
		if (removeCallback != null) {
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setOnClickListener(this);
		} else {
			actionButton.setVisibility(View.GONE);
		}
		return convertView;
	}

	@Override
	public final void onClick(View v) {
		if (removeCallback != null) {
			removeCallback.onRemove(song());
		}
	}
}
