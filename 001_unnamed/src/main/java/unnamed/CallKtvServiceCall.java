/*
 * Issues the callingKtvService API with only the current room's ktvCode and roomCode as
 * parameters, and returns the raw response as the result.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class CallKtvServiceCall extends ApiRequest<BaseResultJson> {
    CallKtvServiceCall(CallKtvServiceRequest serviceRequest, String method) {
        super(method);
    }

    @Override
    protected final BaseResultJson parseResult(BaseResultJson response, boolean isLoadMore,
            BaseResultJson extra) {
        return response;
    }

    @Override
    protected final void fillParams(SignedRequest signedRequest) {
        // Without a room in UserSession, the request goes out with no parameters of its own.
        if (UserSession.hasRoom()) {
            signedRequest.putString("ktvCode", UserSession.currentRoom.ktvCode);
            signedRequest.putString("roomCode", UserSession.currentRoom.roomCode);
        }
    }
}
