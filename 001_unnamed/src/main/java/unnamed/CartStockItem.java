/*
 * Renders one cart stock entry as a list row. createView inflates the layout, createHolder caches
 * its child views, and bindView fills them from the StockBean on every bind. A static editMode
 * flag, shared by all rows, chooses between the price display and the edit controls. Delete clicks
 * and count changes go to ItemDeleteClickListener and NumberChangeListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.req.factory.bean.StockBean;
import com.iflytek.xmmusic.mall.views.SelectNumberView;

public final class CartStockItem extends BaseListItem {
	StockBean stock;
	/**
	 * Because the flag is static, one setEditMode call affects every row, but a row on screen
	 * changes only when it is bound again.
	 */
	private static boolean editMode = false;

	
	public CartStockItem(StockBean stockBean) {
		this.stock = stockBean;
	}
	
	@Override
	public View createView(Context context, ViewGroup parent) {
		return LayoutInflater.from(context).inflate(R.layout.mall_goods_more_item_storeitem, null);
	}

	@Override
	public Object createHolder(View rootView) {
		CartStockViewHolder viewHolder = new CartStockViewHolder(this);
		viewHolder.picture = (ImageView) rootView.findViewById(R.id.mall_goods_more_storeitem_imv_pic);
		viewHolder.name = (TextView) rootView.findViewById(R.id.mall_goods_more_storeitem_tv_name);
		viewHolder.normalPriceLayout = (LinearLayout) rootView.findViewById(R.id.mall_goods_more_storeitem_llayout_normal_mode);
		viewHolder.discountPrice = (TextView) rootView.findViewById(R.id.mall_goods_more_storeitem_tv_dprice);
		viewHolder.originalPrice = (TextView) rootView.findViewById(R.id.mall_goods_more_storeitem_tv_orprice);
		viewHolder.countText = (TextView) rootView.findViewById(R.id.mall_goods_more_storeitem_tv_count);
		viewHolder.totalPrice = (TextView) rootView.findViewById(R.id.mall_goods_more_storeitem_tv_storePrice);
		viewHolder.editLayout = (LinearLayout) rootView.findViewById(R.id.mall_goods_more_storeitem_llayout_edit_mode);
		viewHolder.numberSelector = (SelectNumberView) rootView.findViewById(R.id.mall_goods_more_storeitem_select_number);
		viewHolder.deleteButton = (Button) rootView.findViewById(R.id.mall_goods_more_storeitem_btn_delete);
		return viewHolder;
	}

	@Override
	public void bindView(View rootView, Object holder, int position, ViewGroup parent) {
		CartStockViewHolder viewHolder = (CartStockViewHolder) holder;
		if (editMode) {
			viewHolder.editLayout.setVisibility(View.VISIBLE);
			viewHolder.normalPriceLayout.setVisibility(View.GONE);
		} else {
			viewHolder.editLayout.setVisibility(View.GONE);
			viewHolder.normalPriceLayout.setVisibility(View.VISIBLE);
		}
		// New listeners are made on each bind so that a recycled row refers to the item it now
		// shows.
		viewHolder.deleteButton.setOnClickListener(new ItemDeleteClickListener(this));
		viewHolder.numberSelector.setIAddOrSubOprListener(new NumberChangeListener(this));
		CountLimiter limiter = viewHolder.numberSelector.presenter.counter;
		int newCount = stock.getCount();
		// A count below the limiter's minimum is not copied in, so the selector keeps its old
		// value; otherwise the count becomes current and both bounds are checked.
		if (newCount >= limiter.minimum) {
			limiter.current = newCount;
			limiter.checkMax();
			limiter.checkMin();
		}
		viewHolder.name.setText(stock.getName());
		viewHolder.countText.setText("x" + KtvHelper.formatFloat(stock.getCount()) + stock.getUnit());
		// A discount below 1 means a reduced price, e.g. 0.8 on a price of 50 shows 40 with 50
		// struck through.
		if (stock.getDiscount() < 1.0F) {
			//如果有折扣显示原价，并划一条删除线
			viewHolder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			viewHolder.originalPrice.setVisibility(View.VISIBLE);
		} else {
			viewHolder.originalPrice.setVisibility(View.GONE);
		}
		// The original price text is set even while hidden, so a later bind can just show it.
		viewHolder.originalPrice.setText(String.format(context.getString(R.string.moode), KtvHelper.formatFloat(stock.getPrice())));
		viewHolder.discountPrice.setText(String.format(context.getString(R.string.moode), KtvHelper.formatFloat(stock.getPrice() * stock.getDiscount())));
		// The row total is price × count × discount, e.g. 50 × 3 × 0.8 = 120.
		viewHolder.totalPrice.setText(Html.fromHtml(KtvHelper.formatFloat(stock.getPrice() * stock.getCount() * stock.getDiscount()) + "元"));
		ImageLoaderHelper.getInstance().displayImage(stock.getPic(), viewHolder.picture, R.drawable.default_spacel);
	}
	
	/**
	 * 设置编辑模式
	 * @param isEditMode
	 */
	public static void setEditMode(boolean isEditMode){
		editMode = isEditMode;
	}

}
