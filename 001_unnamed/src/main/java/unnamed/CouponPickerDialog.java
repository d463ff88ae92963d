/*
 * Shows a list of coupons as checkboxes inside a loading panel and reports each toggle to a
 * CouponSelectionListener. initViews finds the container, which showCoupons then clears and
 * refills, adding one checkbox row per coupon and a transparent spacer between rows.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.req.factory.bean.CouponBean;
import com.iflytek.xmmusic.activitys.KtvApplication;

import java.util.List;

public final class CouponPickerDialog extends BaseLoadingPanel {
    /**
     * Spacer height: 20 dp converted to pixels once, for the application's screen density.
     */
    private static final int MARGIN_PX = DensityUtils.dpToPx(KtvApplication.getInstance(), 20.0F);
    private LinearLayout container;

    /**
     * Read by each row's CouponCheckChangeListener; may be null.
     */
    CouponSelectionListener listener;

    public CouponPickerDialog(Activity activity, CouponSelectionListener listener) {
        super(activity, R.layout.room_coupons_view);
        this.listener = listener;
    }

    public final void showCoupons(List<CouponBean> coupons) {
        container.removeAllViews();
        // A null or empty list leaves the container empty.
        if (coupons == null || coupons.size() == 0) {
            return;
        }
        for (int i = 0; i < coupons.size(); i++) {
            LinearLayout ll = container;
            CouponCheckHolder holder = new CouponCheckHolder(this, coupons.get(i));
            View itemView = LayoutInflater.from(KtvApplication.getInstance()).inflate(R.layout.room_coupons_item, null);
            holder.checkBox = (CheckBox) itemView.findViewById(R.id.coupon_check_box);
            holder.checkBox.setText(String.format(holder.dialog.activity.getString(R.string.coupon_item_format), new Object[]{holder.coupon.getName(), Integer.valueOf(holder.coupon.getCount()) }));
            // The checked state is set before the listener is attached, so pre-selected coupons do
            // not fire onCouponChecked.
            if (holder.coupon.isSelected()) {
                holder.checkBox.setChecked(true);
            }
            holder.checkBox.setOnCheckedChangeListener(new CouponCheckChangeListener(holder));
            // -1 and -2 are the MATCH_PARENT width and the WRAP_CONTENT height.
            ll.addView(itemView, -1, -2);
            // Spacers go only between rows, so three coupons give five children.
            if (i < coupons.size() -1) {
                LinearLayout ll1 = container;
                TextView divider = new TextView(activity);
                divider.setBackgroundDrawable(new ColorDrawable(KtvApplication.getInstance().getResources().getColor(R.color.transparent)));
                divider.setHeight(MARGIN_PX);
                divider.setWidth(1);
                ll1.addView(divider, -1, -2);
            }
        }
    }

    @Override
    public final void initViews(View view) {
        container = (LinearLayout) view.findViewById(R.id.coupon_list_container);
    }
}
