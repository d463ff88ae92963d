/*
 * Request for unbinding the member card. Its only parameters are the current room's ktvCode and
 * roomCode, sent only when a room is set. The server's BaseResultJson is returned unchanged as the
 * result.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class UnbindCardRequest extends ApiRequest
{

    UnbindCardRequest(UnbindCardRequestFactory unbindCardRequestFactory, String apiName)
    {
        super(apiName);
    }

    @Override
    protected final Object parseResult(BaseResultJson resultJson, boolean hasBody, Object rawResult)
    {
        return resultJson;
    }

    @Override
    protected final void fillParams(SignedRequest signedRequest)
    {
        if (UserSession.hasRoom())
        {
            signedRequest.putString("ktvCode", UserSession.currentRoom.ktvCode);
            signedRequest.putString("roomCode", UserSession.currentRoom.roomCode);
        }
    }
}
