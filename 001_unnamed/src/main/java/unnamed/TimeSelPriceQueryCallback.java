/*
 * Handles the answer to a room-order price query for the time selection screen, writing prices and
 * coupons back into the activity through its static accessors. A code of 100 with a parsed body
 * shows the price and the returned coupons; any other outcome clears the stored coupons and tells
 * the user. After either outcome the selected coupons are collected again from the stored list,
 * and the clicked position takes the current one. On a network error the coupons already stored
 * are redrawn, and a waiting clicked slot is selected again.
 */
package unnamed;

import com.iflytek.req.factory.bean.GetRoomOrderPriceRes;
import com.iflytek.xmmusic.roomorder.RoomOrderTimeSelActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

public final class TimeSelPriceQueryCallback implements ResponseCallback {
    private RoomOrderTimeSelActivity activity;
    public TimeSelPriceQueryCallback(RoomOrderTimeSelActivity rootObj) {
        this.activity = rootObj;
    }

    @Override
    public final void onSuccess(Object priceInfo, BaseResultJson result) {
        // The cast comes before the null check, so a null body reaches the failure branch, where
        // result.code picks the message.
        GetRoomOrderPriceRes priceInfo1 = (GetRoomOrderPriceRes)priceInfo;
        this.activity.dismissProgress();
        if(priceInfo1 != null && result.code == 100) {
            RoomOrderTimeSelActivity.showPrice(activity, priceInfo1.getTotalFee(), priceInfo1.getTotalFeeAfter());
            RoomOrderTimeSelActivity.setCoupons(activity, priceInfo1.getCouponList());
            RoomOrderTimeSelActivity.getCouponPanel(activity).showCoupons(priceInfo1.getCouponList());
            RoomOrderTimeSelActivity.updateCouponContainer(activity,priceInfo1.getCouponList());
        }else{
            // Every failure path clears the stored coupons. Code 132 also reloads, and code 161
            // shows the server message and closes the screen.
            if (result.code == 132) {
                RoomOrderTimeSelActivity.setCoupons(activity, (List)null);
                RoomOrderTimeSelActivity.clearCouponsAndReload(activity);
            }else if (result.code == 161) {
                RoomOrderTimeSelActivity.setCoupons(activity, (List)null);
                FaceUtils.showToast(result.message);
                RoomOrderTimeSelActivity.notifyRoomChangedAndFinish(activity);
            } else {
                RoomOrderTimeSelActivity.setCoupons(activity, (List)null);
                FaceUtils.showToast("价格计算失败");
            }
        }

        // This runs after both branches. The selection is rebuilt from whatever coupon list is now
        // stored, and the current time slot becomes pending.
        RoomOrderTimeSelActivity.collectSelectedCoupons(activity, RoomOrderTimeSelActivity.getCoupons(activity));
        RoomOrderTimeSelActivity.setClickPos(activity, RoomOrderTimeSelActivity.getCurrentPos(activity));
    }

    @Override
    public final boolean isAlive() {
        return this.activity.isFinishing();
    }

    @Override
    public final void onError(BaseResultJson result) {
        this.activity.dismissProgress();
        FaceUtils.showToast(result.clientForTip);
        // No new list arrived, so the panel and container are redrawn from the coupon list the
        // activity already holds.
        RoomOrderTimeSelActivity.getCouponPanel(activity).showCoupons(RoomOrderTimeSelActivity.getCoupons(activity));
        RoomOrderTimeSelActivity.updateCouponContainer(activity, RoomOrderTimeSelActivity.getCoupons(activity));
        RoomOrderTimeSelActivity.collectSelectedCoupons(activity, RoomOrderTimeSelActivity.getCoupons(activity));
        // A click position of -1 leaves the time selection as it is; any other value selects that
        // slot again once the coupons are restored.
        if(RoomOrderTimeSelActivity.getClickPos(activity) != -1) {
            RoomOrderTimeSelActivity.selectTimePosition(activity, RoomOrderTimeSelActivity.getClickPos(activity));
        }

    }
}
