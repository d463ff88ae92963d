/*
 * One row of the nearby discount list. It inflates nearby_list_item, keeps the title, image, KTV
 * name and time views in a NearbyDiscountViewHolder, and fills them from the item's
 * NearbyDiscountInfo. The time line shows the begin and end times as yyyy-MM-dd HH:mm joined by
 * "~".
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbevo.kalaok.entitys.NearbyDiscountInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 附近优惠列表项
 */
public final class NearbyDiscountItem extends BaseListItem{
 
    /**
     * Uses Chinese year, month and day markers. bindView uses this formatter only to fill
     * discountInfo.actionTime, not any shown view.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年M月dd日 HH:mm",
            Locale.CHINA);

    public NearbyDiscountInfo discountInfo;

    

    /**
     * The no-argument base constructor runs first and sets the application context, which is then
     * replaced by the given context.
     */
    public NearbyDiscountItem(Context context, NearbyDiscountInfo discountInfo2) {
        this.context = context;
        this.discountInfo = discountInfo2;
    }

    @Override
    public final View createView(Context context, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View convertView = inflater.inflate(R.layout.nearby_list_item, null);
        return convertView;
    }

    @Override
    public final Object createHolder(View convertView) {
        NearbyDiscountViewHolder holder = new NearbyDiscountViewHolder();
        holder.ktvNameText = (TextView) convertView.findViewById(R.id.nearby_list_item_title0);
        holder.imageView = (ImageView) convertView.findViewById(R.id.nearby_list_item_image);
        holder.titleText = (TextView) convertView.findViewById(R.id.nearby_list_item_title);
        holder.timeText = (TextView) convertView.findViewById(R.id.nearby_list_item_details);
        // The second details view is hidden once, when the holder is made, so a bound row never
        // shows it.
        convertView.findViewById(R.id.nearby_list_item_details0).setVisibility(View.GONE);
        return holder;
    }

    @Override
    public final void bindView(View convertView, Object h, int position, ViewGroup viewGroup) {
        NearbyDiscountViewHolder holder = (NearbyDiscountViewHolder) h;
        // Times are in seconds since the epoch, and multiplying by 1000L keeps the product in
        // long.
        long nTime = discountInfo.beginTime * 1000L;
        if (nTime > 10) {
            discountInfo.actionTime = dateFormat.format(new Date(nTime));
        }
       
        holder.titleText.setText(discountInfo.title);
        holder.ktvNameText.setText(discountInfo.ktvName);
        holder.timeText.setText(formatTime(discountInfo.beginTime) + "~"
                + formatTime(discountInfo.endTime));
        if (discountInfo.type == 0) {
            ImageLoaderHelper.getInstance().displayImage(discountInfo.pic, holder.imageView,
                    R.drawable.preferential_activities1);
        } else if (discountInfo.type == 1) {
            // Types 0 and 1 get different placeholders; any other type leaves the image view as
            // the recycled row had it.
            ImageLoaderHelper.getInstance().displayImage(discountInfo.pic, holder.imageView,
                    R.drawable.test_padding);
        }
    }

    private static String formatTime(long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // timestamp is a long, so the multiplication stays in long. A new formatter is created on
        // each call.
        String time = simpleDateFormat.format(new Date(timestamp * 1000));
        return time;
    }
}
