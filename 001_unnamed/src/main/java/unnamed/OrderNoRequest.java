/*
 * Signed request that sends an order number, plus the held room's ktvCode, and returns the raw
 * response without parsing it.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class OrderNoRequest extends ApiRequest<BaseResultJson> {
    private OrderNoRequestProvider provider;

    OrderNoRequest(OrderNoRequestProvider orderNoRequestProvider, String apiName) {
        super(apiName);
        this.provider = orderNoRequestProvider;
    }

    @Override
    protected final BaseResultJson parseResult(BaseResultJson baseResultJson, boolean code, BaseResultJson obj) {
        // The response is returned as-is, and a caller such as SmsSendCallback checks its code.
        return baseResultJson;
    }

    @Override
    protected final void fillParams(SignedRequest qb) {
        // orderNo is read from the provider when the parameters are filled, not when the request
        // is built.
        qb.putString("orderNo", provider.orderNo);

        // 是否包房
        if (UserSession.hasRoom()) {
            qb.putString("ktvCode", UserSession.currentRoom.ktvCode);
        }
    }
}
