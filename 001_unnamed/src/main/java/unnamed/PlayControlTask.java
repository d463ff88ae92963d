/*
 * Sends a playback command for the current room, with the type taken from the control's
 * playControl value. The raw BaseResultJson is returned unparsed.
 */
package unnamed;

import com.iflytek.req.factory.HttpRequestPlayControl;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class PlayControlTask extends ApiRequest {
    private HttpRequestPlayControl control;

    public PlayControlTask(HttpRequestPlayControl control,
                           String action) {
        super(action);
        this.control = control;
    }

    @Override
    protected Object parseResult(BaseResultJson result, boolean rawResult,
                                 Object extra) {
        return result;
    }

    @Override
    protected void fillParams(SignedRequest params) {
        if (UserSession.hasRoom()) {
            params.putString("ktvCode", UserSession.currentRoom.ktvCode);
            params.putString("roomCode", UserSession.currentRoom.roomCode);
        }
        // type is sent even when there is no room, after any room codes.
        params.putInt("type", this.control.playControl.getValue());
    }
}
