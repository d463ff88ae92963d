package unnamed;

import java.util.List;

public final class CanUsedCouponsRequest implements RequestFactory<List<CouponListItem>> {
    String ktvCode;
    float totalFee;
    int couponType;
    /**
     * When true, the call asks for up to 100 coupons. When false, no size is sent.
     */
    boolean fullSize = false;

    public CanUsedCouponsRequest(String paramString, float paramFloat, int paramInt1, boolean paramBoolean) {
        this.ktvCode = paramString;
        this.totalFee = paramFloat;
        this.couponType = paramInt1;
        fullSize = paramBoolean;
    }

    public CanUsedCouponsRequest(String ktvCode2, float totalFee2, int couponType2) {
        this(ktvCode2, totalFee2, couponType2, false);
    }

    @Override
    public final ApiRequest<List<CouponListItem>> ensureParams() {
        return new CanUsedCouponsCall(this, "canUsedCouponsList");
    }
}
