/*
 * Draws a single history entry as a row. It reuses convertView and loads the entry's avatar URL
 * through ImageLoaderHelper, with the default avatar drawable as placeholder.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torbevo.kalaok.entitys.SingHistoryListInfo;

/**
 * One singer of a song's singing history, shown by the avatar.
 */
public final class SingHistoryItem extends BaseListAdapter {
	public SingHistoryListInfo historyInfo;

	public SingHistoryItem(Context context, SingHistoryListInfo historyInfo) {
		super(context);
		this.historyInfo = historyInfo;
	}

	@Override
	public View getView(View convertView, int position) {
		// A recycled view is reused as is and only its avatar is rebound, so the layout must keep
		// avatarView1.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sing_history_item, null);
		}
		ImageView avatarView = (ImageView) convertView.findViewById(R.id.avatarView1);
		ImageLoaderHelper.getInstance().displayImage(historyInfo.avatar, avatarView, R.drawable.default_avatar_icon);
		return convertView;
	}
}
