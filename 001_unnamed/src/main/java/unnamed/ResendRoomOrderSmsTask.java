/*
 * Sends the owner's order number as orderNo and returns the server's base result unchanged.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class ResendRoomOrderSmsTask extends ApiRequest<BaseResultJson> {
    private ResendRoomOrderSmsRequest owner;

    ResendRoomOrderSmsTask(ResendRoomOrderSmsRequest request, String api) {
        super(api);
        this.owner = request;
    }

    @Override
    protected void fillParams(SignedRequest sign) {
        sign.putString("orderNo", owner.orderNo);
    }

    @Override
    protected BaseResultJson parseResult(BaseResultJson baseResult, boolean isFromCache,
            BaseResultJson earlierResult) {
        // No body parsing happens here, so callers inspect the base result directly.
        return baseResult;
    }
}
