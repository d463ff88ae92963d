/*
 * Ties one coupon row's checkbox to its coupon and its owning picker dialog; the checkbox is
 * assigned after construction.
 */
package unnamed;

import android.widget.CheckBox;

import com.iflytek.req.factory.bean.CouponBean;

final class CouponCheckHolder {
    CheckBox checkBox;
    final CouponPickerDialog dialog;
    CouponBean coupon;

    public CouponCheckHolder(CouponPickerDialog dialog, CouponBean coupon) {
        this.dialog = dialog;
        this.coupon = coupon;
    }
}
