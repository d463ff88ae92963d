/*
 * List item for one gift in a grid. Its BaseListItem callbacks inflate the cell layout, cache the
 * image and text views in a GiftGridViewHolder, and bind the gift's name and picture to those
 * views.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.req.factory.bean.GiftBean;

public final class GiftItem extends BaseListItem {
    public GiftBean gift;

    @Override
    public final View createView(Context context, ViewGroup parent) {
        // The layout is inflated without a parent, so the layout attributes on its root are not
        // applied here.
        return LayoutInflater.from(context).inflate(R.layout.entercomp_item_sing_gift_gridview, null);
    }

    @Override
    public final Object createHolder(View view) {
        GiftGridViewHolder viewHolder = new GiftGridViewHolder();
        viewHolder.icon = ((ImageView) view
                .findViewById(R.id.ItemImage));
        viewHolder.label = ((TextView) view
                .findViewById(R.id.ItemText));
        return viewHolder;
    }

    @Override
    public final void bindView(View view, Object holder, int position,
                         ViewGroup parent) {
        GiftGridViewHolder viewHolder = (GiftGridViewHolder) holder;
        viewHolder.label.setText(this.gift.getName());
        // The picture URL, the target view and good_default are all passed to the shared image
        // loader.
        ImageLoaderHelper.getInstance().displayImage(
                this.gift.getPic(), viewHolder.icon,
                R.drawable.good_default);
    }

    public GiftItem(GiftBean gift) {
        this.gift = gift;
    }
}
