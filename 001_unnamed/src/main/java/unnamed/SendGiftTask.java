/*
 * Sends one unit of the request's gift from the current user and returns the raw result. Room
 * codes are added when a room is joined.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class SendGiftTask extends ApiRequest {
    private SendGiftRequest factory;

    SendGiftTask(SendGiftRequest factory, String action) {
        super(action);
        this.factory = factory;
    }

    @Override
    protected Object parseResult(BaseResultJson result, boolean rawResult,
                                 Object extra) {
        return result;
    }

    @Override
    protected boolean shouldShowError() {
        // Whether errors are shown follows the request's needsLogin flag.
        return this.factory.needsLogin;
    }

    @Override
    protected void fillParams(SignedRequest params) {
        // The sender uid goes under the key "form", and count is fixed at 1.
        params.putInt("form", UserSession.currentUser.uid);
        params.putString("gid", this.factory.giftId);
        if (UserSession.hasRoom()) {
            params.putString("ktvCode", UserSession.currentRoom.ktvCode);
            params.putString("roomCode", UserSession.currentRoom.roomCode);
        }
        params.putInt("count", 1);
    }
}
