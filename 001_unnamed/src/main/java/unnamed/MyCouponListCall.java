/*
 * Fetches the user's coupon list from myCouponList2, sending only the current room's ktvCode when
 * a room is set. Each parsed CouponListBean is wrapped in a CouponListItem built with false as its
 * second argument.
 */
package unnamed;

import com.iflytek.req.factory.bean.CouponListBean;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

final class MyCouponListCall extends ApiRequest<List<CouponListItem>> {
    MyCouponListCall(MyCouponListRequest request, String action) {
        super(action);
    }

    @Override
    protected final List<CouponListItem> parseResult(BaseResultJson response, boolean isLoadMore,
            List<CouponListItem> cached) {
        List couponItems = new ArrayList();
        List couponBeans = FastJson
                .parseArray(response.body, CouponListBean.class);
        // When parsing yields null, the method still returns an empty list.
        if (couponBeans != null) {
            for (CouponListBean couponBean : (List<CouponListBean>) couponBeans) {
                CouponListItem couponItem = new CouponListItem(couponBean, false);
                couponItems.add(couponItem);
            }

        }
        return couponItems;
    }

    @Override
    protected final void fillParams(SignedRequest signedRequest) {
        if (UserSession.hasRoom()) {
            // Only ktvCode is sent here; roomCode is not.
            signedRequest.putString("ktvCode", UserSession.currentRoom.ktvCode);
        }
    }
}
