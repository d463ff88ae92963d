/*
 * Follows the BaseListItem steps: createView inflates the row, createHolder caches its three text
 * views in a RowHolder, and bindView fills them from the StockBean this item holds. The price
 * shown here leaves out the discount that ShopOrderDialog applies to its total.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.req.factory.bean.StockBean;

/**
 * One row of the order confirmation list: the product name, the count with its unit and the line
 * price (unit price times count).
 */
public final class ShopStockItem extends BaseListItem {
	StockBean stock;

	public ShopStockItem(StockBean stockBean) {
		this.stock = stockBean;
	}

	@Override
	public final View createView(final Context context, final ViewGroup viewGroup) {
		// Inflated with a null root, so the row root's layout_ attributes are not applied from a
		// parent.
		return LayoutInflater.from(context).inflate(R.layout.ktv_stock_order_list_item_row, null);
	}

	@Override
	public final Object createHolder(final View convertView) {
		final RowHolder holder = new RowHolder();
		holder.name = (TextView) convertView.findViewById(R.id.name_tv);
		holder.count = (TextView) convertView.findViewById(R.id.count_tv);
		holder.price = (TextView) convertView.findViewById(R.id.price_tv);
		return holder;
	}

	@Override
	public final void bindView(final View view, final Object holderObj, final int position, final ViewGroup parent) {
		final RowHolder holder = (RowHolder) holderObj;
		holder.name.setText(this.stock.getName());
		// Count and unit are joined with no space, e.g. count 2 and unit "box" give "2box".
		holder.count.setText(this.stock.getCount() + this.stock.getUnit());
		holder.price.setText(CommonUtil.formatPrice(this.stock.getPrice() * this.stock.getCount()) + "元");
	}

	private static final class RowHolder {
		TextView name;
		TextView count;
		TextView price;
	}
}
