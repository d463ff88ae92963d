/*
 * Forwards a coupon checkbox toggle to the picker dialog's selection listener, together with that
 * row's coupon, and does nothing when no listener was given.
 */
package unnamed;

import android.widget.CompoundButton;

final class CouponCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private CouponCheckHolder holder;

    CouponCheckChangeListener(CouponCheckHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (holder.dialog.listener != null) {
            holder.dialog.listener.onCouponChecked(holder.coupon, isChecked);
        }
    }
}
