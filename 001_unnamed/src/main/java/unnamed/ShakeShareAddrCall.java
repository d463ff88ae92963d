/*
 * Requests a shake share address for an arena by sending arenaNo, ktvCode and roomCode to the API
 * named by its caller, and parses the response body into a ShakeShareAddrEntity.
 */
package unnamed;

import com.iflytek.req.factory.bean.ShakeShareAddrEntity;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class ShakeShareAddrCall extends ApiRequest<ShakeShareAddrEntity> {

    private ShakeShareAddrRequest request;
    ShakeShareAddrCall(ShakeShareAddrRequest shakeRequest, String apiName) {
        super(apiName);
        this.request = shakeRequest;
    }

    @Override
    protected final ShakeShareAddrEntity parseResult(BaseResultJson response, boolean isLoadMore,
            ShakeShareAddrEntity extra) {
        return FastJson.parseObject(response.body, ShakeShareAddrEntity.class);
    }

    @Override
    protected final void fillParams(SignedRequest signedRequest) {
        signedRequest.putString("arenaNo", request.arenaNo);
        // Room codes come from the request object, not from UserSession, so they are sent as given
        // whether or not UserSession has a room.
        signedRequest.putString("ktvCode", request.ktvCode);
        signedRequest.putString("roomCode", request.roomCode);
    }
}
