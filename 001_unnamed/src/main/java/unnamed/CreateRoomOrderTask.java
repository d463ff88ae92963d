/*
 * Copies fields from the owner's order parameters into the signed request and returns the base
 * result unchanged.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

final class CreateRoomOrderTask extends ApiRequest<BaseResultJson> {
    private CreateRoomOrderRequest owner;

    CreateRoomOrderTask(CreateRoomOrderRequest request, String api) {
        super(api);
        this.owner = request;
    }

    @Override
    protected void fillParams(SignedRequest sign) {
        // Every getter here is called on owner.params, so params must be non-null before the
        // request is filled.
        sign.putString("ktvCode", owner.params.getKtvCode());
        sign.putString("day", owner.params.getDay());
        sign.putLong("orderFromTime", owner.params.getOrderFromTime());
        sign.putInt("hours", owner.params.getHours());
        List<String> couponIds = owner.params.getCouponIds();
        // 用户选择了优惠券
        if ((couponIds != null) && (couponIds.size() > 0)) {
            sign.putStringList("couponIds", couponIds);
        }
        sign.putString("contacts", owner.params.getUserPhone());
        // packageNo is added only when KtvHelper.hasLength reports that it has text.
        if (KtvHelper.hasLength(owner.params.getPackageNo())) {
            sign.putString("packageNo", owner.params.getPackageNo());
        }
        sign.putString("type", owner.params.getType());
    }

    @Override
    protected BaseResultJson parseResult(BaseResultJson baseResult, boolean isFromCache,
            BaseResultJson earlierResult) {
        return baseResult;
    }
}
