/*
 * Forwards a coupon checkbox change, together with the row's coupon, to the adapter's selection
 * listener, and does nothing when no listener is set.
 */
package unnamed;

import android.widget.CompoundButton;

final class CouponCheckListener implements CompoundButton.OnCheckedChangeListener {
	private CouponItemView item;
	
	CouponCheckListener(CouponItemView couponItemView) {
		this.item = couponItemView;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (item.adapter.listener != null) {
			item.adapter.listener.onCouponChecked(item.coupon, isChecked);
		}
	}

}
