/*
 * Keeps the cart fragment's selected coupons in step with the coupon checkboxes. A checked coupon
 * is added and an unchecked one is removed. reloadWithCoupons is then called after either change,
 * so the fragment acts on the new selection.
 */
package unnamed;

import com.iflytek.req.factory.bean.CouponBean;
import com.iflytek.xmmusic.shoppingcart.ShoppingCartFragment;

public final class CouponSelectListener implements CouponSelectionListener {
	private ShoppingCartFragment fragment;
	
	public CouponSelectListener(ShoppingCartFragment shoppingCartFragment) {
		this.fragment = shoppingCartFragment;
	}
	
	@Override
	public void onCouponChecked(CouponBean coupon, boolean checked) {
		//添加到已经选择的优惠券中
		if (checked) {
			ShoppingCartFragment.getSelectedCoupons(fragment).add(coupon);
		} else {
			//剔除之前已选的优惠券
			ShoppingCartFragment.getSelectedCoupons(fragment).remove(coupon);
		}
		ShoppingCartFragment.reloadWithCoupons(fragment);
	}
	
}
