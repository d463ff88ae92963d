/*
 * Queries canUsedCouponsList for coupons usable against a total fee at a given KTV and coupon
 * type. Each CouponListBean parsed from the response body is wrapped in a CouponListItem built
 * from that bean alone.
 */
package unnamed;

import com.iflytek.req.factory.bean.CouponListBean;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

final class CanUsedCouponsCall extends ApiRequest<List<CouponListItem>> {

    private CanUsedCouponsRequest request;

    CanUsedCouponsCall(CanUsedCouponsRequest couponsRequest, String apiName) {
        super(apiName);
        this.request = couponsRequest;
    }

    @Override
    protected final List<CouponListItem> parseResult(BaseResultJson response, boolean isLoadMore,
            List<CouponListItem> extra) {
        List list = new ArrayList<>();
        List couponList = FastJson
                .parseArray(response.body, CouponListBean.class);
        // A null parse result yields an empty list rather than null, so callers can iterate over
        // the result directly.
        if (couponList != null) {
            for (CouponListBean couponBean : (List<CouponListBean>) couponList) {
                CouponListItem item = new CouponListItem(couponBean);
                list.add(item);
            }
        }
        return list;
    }

    @Override
    protected final void fillParams(SignedRequest signedRequest) {
        signedRequest.putDouble("totalFee", request.totalFee);
        signedRequest.putString("ktvCode", request.ktvCode);
        signedRequest.putInt("type", request.couponType);
        // size is only sent when fullSize is set, and then it asks for 100 coupons; otherwise no
        // size parameter is sent at all.
        if (request.fullSize) {
            signedRequest.putInt("size", 100);
        }
    }
}
