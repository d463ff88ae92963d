/*
 * Holds the chosen coupon ids, which are null when the request is built with no arguments, and
 * creates the getUsedCouponsPrice task.
 */
package unnamed;

import java.util.List;

/**
 * 通过用户选择的优惠券ids和购物车列表组装参数去获取优惠后价格
 * 
 */
public final class UsedCouponsRequest implements RequestFactory<List<CartStockItem>> {
    List<String> couponIds = null;

    public UsedCouponsRequest() {
    }

    public UsedCouponsRequest(List<String> mUseCouponIds) {
        couponIds = mUseCouponIds;
    }

    @Override
    public final ApiRequest<List<CartStockItem>> ensureParams() {
        return new UsedCouponsTask(this, "getUsedCouponsPrice");
    }
}
