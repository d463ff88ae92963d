/*
 * List item that shows one StockBean as a row with picture, name, price and a button that posts
 * the stock on the app event bus.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.req.factory.bean.StockBean;

public final class StockAdapter extends BaseListItem {
	public StockAdapter(StockBean sbean) {
		stock = sbean;
	}

	StockBean stock;

	@Override
	public View createView(Context pCtx, ViewGroup pParent) {
		LayoutInflater inflate = LayoutInflater.from(pCtx);
		// With a null parent, layout parameters on the root of item_stock are not applied.
		View v = inflate.inflate(R.layout.item_stock, null);
		return v;
	}

	@Override
	public Object createHolder(View pView) {
		// View lookups happen once per row view, and bindView reuses them.
		StockViewHolder d = new StockViewHolder(this);
		d.button = (Button) pView.findViewById(R.id.item_stock_button);
		d.image = (ImageView) pView.findViewById(R.id.item_stock_img);
		d.nameView = (TextView) pView.findViewById(R.id.item_stock_desc);
		d.priceView = (TextView) pView.findViewById(R.id.item_stock_price);
		return d;
	}

	@Override
	public void bindView(View pView, Object pHolder, int pIndex, ViewGroup pGroup) {
		StockViewHolder d = (StockViewHolder) pHolder;
		ImageLoaderHelper.getInstance().displayImage(stock.getPic(), d.image, R.drawable.default_place_hold);
		d.nameView.setText(stock.getName());
		// The price gets a fullwidth currency sign in front, so a price of 12 displays as ￥12.
		d.priceView.setText("￥" + stock.getPrice());
		// A new listener is set on every bind, so a reused button posts this item's stock.
		d.button.setOnClickListener(new StockClickListener(this));
	}

}
