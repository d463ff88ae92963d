package unnamed;

import com.iflytek.req.factory.bean.CouponListBean;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

final class MyCouponListCall extends ApiRequest<List<CouponListItem>> {
    MyCouponListCall(MyCouponListRequest paramMyCouponListRequest, String paramString) {
        super(paramString);
    }

    @Override
    protected final List<CouponListItem> parseResult(BaseResultJson paramBaseResultJson, boolean paramBoolean,
            List<CouponListItem> paramCached) {
        List localArrayList = new ArrayList();
        List localList = FastJson
                .parseArray(paramBaseResultJson.body, CouponListBean.class);
        // A null parse result yields an empty list, never null.
        if (localList != null) {
            for (CouponListBean localCouponListBean : (List<CouponListBean>) localList) {
                // Items are built with the two-argument constructor, unlike the can-use coupon
                // list.
                CouponListItem localCouponListItem = new CouponListItem(localCouponListBean, false);
                localArrayList.add(localCouponListItem);
            }

        }
        return localArrayList;
    }

    @Override
    protected final void fillParams(SignedRequest signedRequest) {
        if (UserSession.hasRoom()) {
            // Only ktvCode is sent; roomCode is never added here.
            signedRequest.putString("ktvCode", UserSession.currentRoom.ktvCode);
        }
    }
}
