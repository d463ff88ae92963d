/*
 * List item for one stock entry. createView inflates the row layout, and createHolder finds its
 * four views once and keeps them in a StockItemViewHolder. bindView fills those views from the
 * StockBean, formatting prices through KtvHelper.formatFloat into the tip_price string. A discount
 * in [0, 1) shows the reduced price with the original struck through beside it; otherwise the full
 * price shows alone.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.req.factory.bean.StockBean;

public final class StockItemAdapter extends BaseListItem {
	public StockBean stock;

	@Override
	public final Object createHolder(final View convertView) {
		final StockItemViewHolder viewHolder = new StockItemViewHolder(this);
		viewHolder.nameView = (TextView) convertView.findViewById(R.id.middle_desc);
		viewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_img);
		viewHolder.discountView = (TextView) convertView.findViewById(R.id.fraction);
		viewHolder.originalPriceView = (TextView) convertView.findViewById(R.id.price);
		// The original price shows struck through.
		viewHolder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		return viewHolder;
	}

	@Override
	public final void bindView(final View view, final Object viewHolderObj, final int position, final ViewGroup parent) {
		final StockItemViewHolder viewHolder = (StockItemViewHolder) viewHolderObj;
		viewHolder.nameView.setText(this.stock.getName());
		viewHolder.originalPriceView.setText(String.format(AppContext.getString(R.string.tip_price), KtvHelper.formatFloat(this.stock.getPrice())));
		ImageLoaderHelper.getInstance().displayImage(this.stock.getPic(), viewHolder.imageView, R.drawable.default_img_album);
		// Example: price 20 with discount 0.8 shows 16 with 20 struck through. A discount of 1.0
		// or a negative one hides the original view and shows 20. A discount of exactly 0 passes
		// the check and shows 0.
		if (this.stock.getDiscount() >= 0.0F && this.stock.getDiscount() < 1.0F) {
			viewHolder.discountView.setText(String.format(AppContext.getString(R.string.tip_price), KtvHelper.formatFloat(this.stock.getPrice() * this.stock.getDiscount())));
			viewHolder.originalPriceView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.discountView.setText(String.format(AppContext.getString(R.string.tip_price), KtvHelper.formatFloat(this.stock.getPrice())));
			viewHolder.originalPriceView.setVisibility(View.GONE);
		}
	}

	public StockItemAdapter(StockBean stockBean) {
		this.stock = stockBean;
	}

	@Override
	public final View createView(final Context context, final ViewGroup viewGroup) {
		// Inflated with a null parent, so the root's layout params from the XML are not applied
		// against the list.
		return LayoutInflater.from(context).inflate(R.layout.view_room_stock_item, null);
	}
}
