/*
 * Fills one footmark row from footMarkInfo: the KTV name, the visit date, a picture, and counts of
 * songs, strength, gifts sent and received, and popularity. Each count text is parsed to an int
 * and formatted into a string resource. Part of that text is then colored, with the highlight
 * starting at a fixed index. Views are looked up once per new row and kept in a holder that is
 * stored as the view's tag.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbevo.kalaok.entitys.FootMarkInfo;

/**
 * One footmark row; footMarkInfo must be set before getView.
 */
public final class FootMarkItemView extends BaseListAdapter {

	/**
	 * Pink marks the song count and strength, blue the gifts sent, and orange the gifts received
	 * and popularity.
	 */
	private static final int pinkColor = Color.rgb(255, 36, 129);
	private static final int blueColor = Color.rgb(2, 209, 236);
	private static final int orangeColor = Color.rgb(254, 197, 101);

	public FootMarkInfo footMarkInfo;
	private FootMarkItemHolder holder = null;

	public FootMarkItemView(Context context) {
		super(context);
		context.getResources().getDimension(R.dimen.user_item_head_pic_width_and_height);
	}

	@Override
	public View getView(View convertView, int position) {
		// A new row inflates the layout and builds the holder; a recycled row reuses the holder
		// from its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.foot_item, null);
			holder = new FootMarkItemHolder();
			holder.ktvNameView = (TextView) convertView.findViewById(R.id.ktv_name);
			holder.dateView = (TextView) convertView.findViewById(R.id.date);
			holder.songCountView = (TextView) convertView.findViewById(R.id.song_count);
			holder.strengthView = (TextView) convertView.findViewById(R.id.strength);
			holder.sendGiftView = (TextView) convertView.findViewById(R.id.send_gift);
			holder.receiveGiftView = (TextView) convertView.findViewById(R.id.receive_gift);
			holder.popularityView = (TextView) convertView.findViewById(R.id.popularity);
			holder.picView = (ImageView) convertView.findViewById(R.id.pic);
			convertView.setTag(holder);
		} else {
			holder = (FootMarkItemHolder) convertView.getTag();
		}

		// Missing or non-numeric text becomes 0, so every count field shows a number.
		int songCount = parseCountText(footMarkInfo.song);
		int receiveGiftCount = parseCountText(footMarkInfo.receiveGift);
		int strengthCount = parseCountText(footMarkInfo.strength);
		int sendGiftCount = parseCountText(footMarkInfo.sendGift);
		long date = footMarkInfo.date;
		int popularityCount = parseCountText(footMarkInfo.popularity);
		String ktvName = footMarkInfo.ktvName;

		String songT = String.format(context.getString(R.string.present_you_my_song_count), songCount);
		// The highlight covers everything from index 3 to the end of the formatted text.
		holder.songCountView.setText(DateUtils.highlight(songT, 3, songT.length(), pinkColor));
		holder.ktvNameView.setText(ktvName);

		String strengthT = String.format(context.getString(R.string.strength_rank), strengthCount);
		// Strength and popularity are highlighted from index 4 to the end.
		holder.strengthView.setText(DateUtils.highlight(strengthT, 4, strengthT.length(), pinkColor));

		String g = String.format(context.getString(R.string.receive_star_text), receiveGiftCount);
		// Only the number's width is colored: with 12 gifts received, the span is 3 to 3 + 2 = 5.
		holder.receiveGiftView.setText(DateUtils.highlight(g, 3, 3 + String.valueOf(receiveGiftCount).length(), orangeColor));
		g = String.format(context.getString(R.string.send_star_text), sendGiftCount);
		holder.sendGiftView.setText(DateUtils.highlight(g, 3, 3 + String.valueOf(sendGiftCount).length(), blueColor));
		// The stored date is multiplied by 1000, from seconds to milliseconds, before it is
		// formatted.
		holder.dateView.setText(DateUtils.formatTimestamp(date * 1000));

		String p = String.format(context.getString(R.string.foot_popularity_value), popularityCount);
		holder.popularityView.setText(DateUtils.highlight(p, 4, p.length(), orangeColor));
		ImageLoaderHelper.getInstance().displayImage(footMarkInfo.pic, holder.picView, R.drawable.user_head_icon_reload);

		return convertView;
	}

	/**
	 * Returns 0 for text that isEmptyString accepts or that Integer.valueOf rejects, such as "12a"
	 * or a value past int range; "42" gives 42.
	 */
	private static int parseCountText(String s) {
		int result = 0;
		if (!KtvHelper.isEmptyString(s)) {
			try {
				result = Integer.valueOf(s);
			} catch (Exception e) {
			}
		}
		return result;
	}
}
