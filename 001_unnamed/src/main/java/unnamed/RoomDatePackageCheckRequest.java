package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Asks whether packages can still be booked for the chosen date; the caller compares the reply's
 * server time with that date. The reply is passed on unparsed.
 */
public final class RoomDatePackageCheckRequest implements RequestFactory<BaseResultJson> {

    public RoomDatePackageCheckRequest() {
    }

    @Override
    public final ApiRequest<BaseResultJson> ensureParams() {
        return new ApiRequest<BaseResultJson>("checkRoomDatePackage") {
            @Override
            protected BaseResultJson parseResult(BaseResultJson response, boolean isLoadMore, BaseResultJson extra) {
                return response;
            }

            @Override
            protected void fillParams(SignedRequest params) {
                // The call carries no parameters of its own.
            }
        };
    }
}
