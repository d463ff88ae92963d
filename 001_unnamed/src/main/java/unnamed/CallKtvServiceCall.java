package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class CallKtvServiceCall extends ApiRequest<BaseResultJson> {
    CallKtvServiceCall(CallKtvServiceRequest paramCallKtvServiceRequest, String paramString) {
        super(paramString);
    }

    @Override
    protected final BaseResultJson parseResult(BaseResultJson paramBaseResultJson, boolean paramBoolean,
            BaseResultJson paramCached) {
        // The result is returned as received, without parsing.
        return paramBaseResultJson;
    }

    @Override
    protected final void fillParams(SignedRequest signedRequest) {
        // With no current room, the request carries no parameters of its own.
        if (UserSession.hasRoom()) {
            signedRequest.putString("ktvCode", UserSession.currentRoom.ktvCode);
            signedRequest.putString("roomCode", UserSession.currentRoom.roomCode);
        }
    }
}
