/*
 * Sends a member-card bind request with cardId, phone and validCode. When a room is set, it also
 * sends the current room's ktvCode and roomCode. The server's BaseResultJson is returned unchanged
 * as the parsed result.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class BindMemCardCall extends ApiRequest
{
    private BindMemCardRequest params;

    BindMemCardCall(BindMemCardRequest bindMemCardRequest, String apiName)
    {
        super(apiName);
        this.params = bindMemCardRequest;
    }

    @Override
    protected final Object parseResult(BaseResultJson resultJson, boolean hasBody, Object rawResult)
    {
        return resultJson;
    }

    @Override
    protected final void fillParams(SignedRequest signedRequest)
    {
        signedRequest.putString("cardId", this.params.cardId);
        signedRequest.putString("phone", this.params.phone);
        signedRequest.putString("validCode", this.params.validCode);
        // Both room keys are left out when UserSession.hasRoom() is false, so a bind made outside
        // a room sends only the three card fields.
        if (UserSession.hasRoom())
        {
            signedRequest.putString("ktvCode", UserSession.currentRoom.ktvCode);
            signedRequest.putString("roomCode", UserSession.currentRoom.roomCode);
        }
    }
}
