/*
 * Holds the child views of one cart row, looked up once in CartStockItem.createHolder and reused
 * on each bindView instead of searching the layout again.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.xmmusic.mall.views.SelectNumberView;

public final class CartStockViewHolder {
	ImageView picture;
	TextView name;
	LinearLayout normalPriceLayout;
	TextView discountPrice;
	TextView originalPrice;
	TextView countText;
	TextView totalPrice;
	LinearLayout editLayout;
	SelectNumberView numberSelector;
	Button deleteButton;

	public CartStockViewHolder(CartStockItem stockItemAdapter2) {
		
	}
}
