/*
 * Keeps the four views of a stock row so bindView need not look them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class StockItemViewHolder {
	TextView nameView;
	ImageView imageView;
	TextView discountView;
	TextView originalPriceView;

	StockItemViewHolder(StockItemAdapter adapterItem) {
	}
}
