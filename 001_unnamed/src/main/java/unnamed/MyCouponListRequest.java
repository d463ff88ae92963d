/*
 * Parameterless factory; each ensureParams call builds a fresh MyCouponListCall for the
 * myCouponList2 API.
 */
package unnamed;

import java.util.List;

public final class MyCouponListRequest implements RequestFactory<List<CouponListItem>> {

    public MyCouponListRequest() {
    }

    @Override
    public final ApiRequest<List<CouponListItem>> ensureParams() {
        return new MyCouponListCall(this, "myCouponList2");
    }
}
