package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbevo.kalaok.entitys.GiftInfo;

/**
 * One gift row: name, icon and coin price.
 */
public final class GiftAdapter extends BaseListAdapter {
    GiftInfo gift;
    private GiftViewHolder holder;

    public GiftAdapter(Context context, GiftInfo giftInfo) {
        super(context);
        gift = giftInfo;
    }

    @Override
    public final View getView(View rowView, int position) {
        if (rowView == null) {
            rowView = inflater.inflate(2130903081, null);
            holder = new GiftViewHolder();
            holder.iconView = (ImageView) rowView.findViewById(2131230964);
            holder.nameView = (TextView) rowView.findViewById(2131230966);
            holder.coinView = (TextView) rowView.findViewById(2131230965);
            rowView.setTag(holder);
        } else {
            holder = (GiftViewHolder) rowView.getTag();
        }
        holder.nameView.setText(gift.name);
        ImageLoaderHelper.getInstance().displayImage(gift.pic, holder.iconView, 2130837904);
        // Converted to a String first, because setText(int) would treat the number as a resource
        // id.
        holder.coinView.setText(String.valueOf(gift.kCoin));
        return rowView;
    }
}
