/*
 * Renders one row of a PK record list: the wrapped user's avatar and name, the song title, the
 * creation time and the first chip won, if any. The adapter passed to the constructor is read in
 * bindView to tell whether this row is the last one. The top and bottom markers appear only on the
 * first and last rows, so the list is framed once.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.fightsong.Chips;
import com.iflytek.fightsong.Users;
import com.torbevo.kalaok.views.CircleImageView2;

public final class PkRecordListItem extends BaseListItem<Object> {
	PkRecordWrapper entry;

	@Override
	public final Object createHolder(View convertView) {
		PkRecordListViewHolder holder = new PkRecordListViewHolder(this);
		holder.avatar = (CircleImageView2) convertView
				.findViewById(R.id.fightsong_rank_listitem_avatar);
		holder.songView = (TextView) convertView
				.findViewById(R.id.record_list_song_name);
		holder.nameView = (TextView) convertView
				.findViewById(R.id.imgflag_user_name);
		holder.chipsView = (TextView) convertView
				.findViewById(R.id.fightsong_record_chips);
		holder.timeView = (TextView) convertView
				.findViewById(R.id.record_list_time);
		holder.topMarker = (ImageView) convertView
				.findViewById(R.id.fightsong_record_divider_top);
		holder.bottomMarker = (ImageView) convertView
				.findViewById(R.id.fightsong_record_divider_bottom);
		return holder;
	}

	@Override
	public final void bindView(View convertView, Object tag, int position, ViewGroup parent) {
		PkRecordListViewHolder holder = (PkRecordListViewHolder) tag;
		// Tapping the avatar posts this row's wrapper on the event bus.
		holder.avatar.setOnClickListener(new PkRecordClickListener(this));

		if (position == 0) {
			holder.topMarker.setVisibility(View.VISIBLE);
		} else {
			holder.topMarker.setVisibility(View.GONE);
		}

		// With a single row, position 0 is both first and last, so both markers show.
		if (position == adapter.getCount() - 1) {
			holder.bottomMarker.setVisibility(View.VISIBLE);
		} else {
			holder.bottomMarker.setVisibility(View.GONE);
		}

		Users user = entry.user;

		ImageLoaderHelper.getInstance().displayImage(
				user.getAvatar(), holder.avatar, R.drawable.default_avatar);
		holder.songView
				.setText("斗歌歌曲《" + entry.record.getSongName() + "》");
		holder.timeView.setText(entry.record.getCreateAt());
		holder.nameView.setText(user.getUsername());
		// Only the first chip is shown; its number, units and name are joined without separators,
		// so 3, "x" and "coins" read "赢得3xcoins".
		if (entry.record.getChips() != null && entry.record.getChips().size() > 0) {
			holder.chipsView.setText("赢得" + entry.record.getChips().get(0).getChipNum() + entry.record.getChips().get(0).getUnits() +
									entry.record.getChips().get(0).getName());
			holder.chipsView.setVisibility(View.VISIBLE);
		}
		else {
			holder.chipsView.setVisibility(View.GONE);
		}

	}

	public PkRecordListItem(PkRecordWrapper entry, ListItemAdapter<PkRecordListItem> adapter) {
		super(adapter);
		this.entry = entry;
	}

	@Override
	public final View createView(Context context, ViewGroup parent) {
		return LayoutInflater.from(context).inflate(R.layout.fightsong_record_list_item, null);
	}
}
