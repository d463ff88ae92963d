/*
 * Caches a coupon row's child views, which CouponListItem.createHolder fills in; the constructor
 * ignores its item argument.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class CouponViewHolder {
    ImageView stateIcon;
    TextView typeText;
    TextView unitText;
    View background;
    TextView nameText;
    TextView expireText;
    TextView scopeText;
    ImageView statusIcon;
    View invalidLayout;
    TextView detailText;
    View checkMark;

    CouponViewHolder(CouponListItem item) {
    }
}
