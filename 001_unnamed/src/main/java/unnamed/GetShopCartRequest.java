package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * The rooms of one KTV that a shop order can be delivered to. The reply body is read by the
 * caller, so nothing is parsed here.
 */
public final class GetShopCartRequest implements RequestFactory<Object> {
    String ktvCode;

    public GetShopCartRequest(String ktvCode) {
        this.ktvCode = ktvCode;
    }

    @Override
    public final ApiRequest<Object> ensureParams() {
        return new ShopRoomsCall(this, "getRoomListForShopping");
    }

    private static final class ShopRoomsCall extends ApiRequest<Object> {
        private GetShopCartRequest request;

        ShopRoomsCall(GetShopCartRequest request, String apiName) {
            super(apiName);
            this.request = request;
        }

        @Override
        protected final Object parseResult(BaseResultJson result, boolean isLoadMore,
                Object extra) {
            return result.body;
        }

        @Override
        protected final void fillParams(SignedRequest params) {
            params.putString("ktvCode", request.ktvCode);
        }
    }
}
