/*
 * Builds one row view for the discount held in discountInfo, which must be set before getView
 * runs. The first call for a row inflates the layout, finds its four views into a DiscountHolder
 * stored as the view's tag, and hides the second details line. A recycled view gets its holder
 * back from that tag. Each call then binds the title, KTV name, time span and picture of the
 * current discount.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbevo.kalaok.entitys.NearbyDiscountInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One discount row of a KTV's discount list: picture, title, KTV name and the time span.
 */
public final class DiscountItem extends BaseListAdapter {
    public NearbyDiscountInfo discountInfo;

    public DiscountItem(Context context) {
        super(context);
    }

    @Override
    public final View getView(View convertView, int position) {
        DiscountHolder holder;
        // A null convertView means a new row; otherwise the recycled view already carries its
        // holder as the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.nearby_list_item, null);
            holder = new DiscountHolder();
            holder.ktvNameText = (TextView) convertView.findViewById(R.id.nearby_list_item_title0);
            holder.imageView = (ImageView) convertView.findViewById(R.id.nearby_list_item_image);
            holder.titleText = (TextView) convertView.findViewById(R.id.nearby_list_item_title);
            holder.timeText = (TextView) convertView.findViewById(R.id.nearby_list_item_details);
            // Hidden only at inflation; a recycled row keeps it hidden.
            convertView.findViewById(R.id.nearby_list_item_details0).setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (DiscountHolder) convertView.getTag();
        }
        holder.titleText.setText(discountInfo.title);
        holder.ktvNameText.setText(discountInfo.ktvName);
        holder.timeText.setText(formatTime(discountInfo.beginTime) + "~" + formatTime(discountInfo.endTime));
        ImageLoaderHelper.getInstance().displayImage(discountInfo.pic, holder.imageView,
                R.drawable.preferential_activities1);
        return convertView;
    }

    /**
     * timestamp is in seconds.
     */
    private static String formatTime(long timestamp) {
        // Seconds times 1000 gives milliseconds: 1500 becomes 1500000 ms, and the long factor
        // avoids int overflow. The format uses the device's default time zone, and a new format is
        // made on each call.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(timestamp * 1000L));
    }

    private static final class DiscountHolder {
        ImageView imageView;
        TextView titleText;
        TextView ktvNameText;
        TextView timeText;
    }
}
