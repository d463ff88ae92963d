/*
 * Renders one gift as a cell with an icon, a name and a coin price, reusing views through a
 * GiftViewHolder kept in the row's tag.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbevo.kalaok.entitys.GiftInfo;

public final class GiftAdapter extends BaseListAdapter {
    GiftInfo gift;
    private GiftViewHolder holder;

    public GiftAdapter(Context context, GiftInfo giftInfo) {
        super(context);
        gift = giftInfo;
    }

    @Override
    public final View getView(View rowView, int position) {
        // A new row is inflated and tagged with its holder only when nothing is recycled;
        // otherwise the stored holder is reused and every field is bound again, so no value from
        // the previous gift remains.
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.charge_prop_item, null);
            holder = new GiftViewHolder();
            holder.iconView = (ImageView) rowView.findViewById(R.id.ItemImage);
            holder.nameView = (TextView) rowView.findViewById(R.id.ItemText);
            holder.coinView = (TextView) rowView.findViewById(R.id.coinValue);
            rowView.setTag(holder);
        } else {
            holder = (GiftViewHolder) rowView.getTag();
        }
        holder.nameView.setText(gift.name);
        ImageLoaderHelper.getInstance().displayImage(gift.pic, holder.iconView, R.drawable.gift_def_icon);
        holder.coinView.setText(String.valueOf(gift.kCoin));
        return rowView;
    }
}
