/*
 * Views of one nearby discount row, cached in the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class NearbyDiscountViewHolder {
    TextView titleText;

    ImageView imageView;

    TextView ktvNameText, timeText;
}
