/*
 * Keeps RoomOrderTimeSelActivity's selected coupons in step with the checkboxes: checking adds the
 * coupon, unchecking removes it, and in both cases the coupon list is requested again afterwards.
 */
package unnamed;

import com.iflytek.req.factory.bean.CouponBean;
import com.iflytek.xmmusic.roomorder.RoomOrderTimeSelActivity;

public final class RoomOrderCouponSelectListener implements CouponSelectionListener {
    private RoomOrderTimeSelActivity activity;
    public RoomOrderCouponSelectListener(RoomOrderTimeSelActivity rootAct) {
        this.activity = rootAct;
    }

    @Override
    public final void onCouponChecked(CouponBean coupon, boolean checked) {
        if(checked) {
            RoomOrderTimeSelActivity.getSelectedCoupons(activity).add(coupon);
            RoomOrderTimeSelActivity.requestCouponList(activity);
        }else{
            RoomOrderTimeSelActivity.getSelectedCoupons(activity).remove(coupon);
            RoomOrderTimeSelActivity.requestCouponList(activity);
        }

    }
}
