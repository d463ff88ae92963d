/*
 * Callback for a coupon being checked or unchecked in the picker.
 */
package unnamed;

import com.iflytek.req.factory.bean.CouponBean;

public abstract interface CouponSelectionListener {
    public abstract void onCouponChecked(CouponBean coupon, boolean checked);
}
