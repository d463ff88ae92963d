/*
 * Caches a gift cell's icon, name and coin-value views for GiftAdapter to rebind.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GiftViewHolder {
    ImageView iconView;
    TextView nameView;
    TextView coinView;

    GiftViewHolder() {
    }
}
