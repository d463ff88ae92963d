/*
 * Receives a coupon list response and tells the comment activity how many of the coupons are
 * valid; a null list counts as zero, and errors are ignored.
 */
package unnamed;

import com.iflytek.xmmusic.roomorder.RoomOrderNormalCMTActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

public final class CommentListCallback implements ResponseCallback {
    private RoomOrderNormalCMTActivity activity;

    public CommentListCallback(RoomOrderNormalCMTActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final Object result, BaseResultJson resultJson) {
        // A result that is not a List fails here with a ClassCastException.
        List<CouponListItem> items = (List<CouponListItem>) result;
        int count;
        if (items != null) {
            count = 0;
            // counts the coupons that can still be used
            for (CouponListItem item : items) {
                count = item.coupon.isValid() ? count + 1 : count;
            }
        } else {
            count = 0;
        }
        // For example, three items of which two are valid pass a count of 2.
        RoomOrderNormalCMTActivity.showCouponCount(activity, count);
    }

    @Override
    public final boolean isAlive() {
        return activity.isFinishing();
    }

    @Override
    public final void onError(BaseResultJson resultJson) {
    }
}
