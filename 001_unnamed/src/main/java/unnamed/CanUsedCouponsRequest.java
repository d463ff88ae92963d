/*
 * Carries the KTV code, total fee, coupon type and a full-size flag that CanUsedCouponsCall reads
 * when building the canUsedCouponsList request.
 */
package unnamed;

import java.util.List;

public final class CanUsedCouponsRequest implements RequestFactory<List<CouponListItem>> {
    String ktvCode;
    float totalFee;
    int couponType;
    boolean fullSize = false;

    public CanUsedCouponsRequest(String ktvCodeValue, float totalFeeValue, int couponTypeValue, boolean fullSizeValue) {
        this.ktvCode = ktvCodeValue;
        this.totalFee = totalFeeValue;
        this.couponType = couponTypeValue;
        fullSize = fullSizeValue;
    }

    /**
     * The three-argument form leaves fullSize false, so the resulting call sends no size
     * parameter.
     */
    public CanUsedCouponsRequest(String ktvCode2, float totalFee2, int couponType2) {
        this(ktvCode2, totalFee2, couponType2, false);
    }

    @Override
    public final ApiRequest<List<CouponListItem>> ensureParams() {
        return new CanUsedCouponsCall(this, "canUsedCouponsList");
    }
}
