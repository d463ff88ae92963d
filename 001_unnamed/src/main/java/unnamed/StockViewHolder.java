/*
 * Caches one stock row's image, name, price and button views for StockAdapter.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class StockViewHolder {
	StockViewHolder(StockAdapter adapter) {
	}

	ImageView image;
	TextView nameView;
	TextView priceView;
	Button button;
}
