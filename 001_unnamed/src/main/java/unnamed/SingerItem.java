package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbevo.kalaok.entitys.SingerInfo;

/**
 * One singer row: avatar and name. The list callbacks fill the singer under one of three names,
 * so the row draws whichever of them is set.
 */
public final class SingerItem extends BaseListAdapter {
	public SingerInfo singer;

	public SingerInfo singerInfo;

	public SingerInfo info;

	public SingerItem(Context context) {
		super(context);
	}

	@Override
	public View getView(View convertView, int position) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.singer_control_item, null);
		}
		SingerInfo current = singer != null ? singer : (singerInfo != null ? singerInfo : info);
		TextView nameView = (TextView) convertView.findViewById(R.id.singer_name);
		ImageView avatarView = (ImageView) convertView.findViewById(R.id.singer_avatar);
		if (current != null) {
			nameView.setText(current.singerName);
			ImageLoaderHelper.getInstance().displayImage(current.pic, avatarView, R.drawable.personal_default_avatar);
		}
		return convertView;
	}
}
