/*
 * Fetches the users in the current room and wraps each UserInfo in a UserInfoAdapter. If the body
 * parses to null, an empty list is returned. shouldShowError is overridden to return false.
 */
package unnamed;

import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class NowRoomUsersTask extends ApiRequest {
    NowRoomUsersTask(NowRoomUsersRequest request, String action) {
        super(action);
    }

    @Override
    protected Object parseResult(BaseResultJson result,
                                 boolean rawResult, Object extra) {
        List userAdapters = new ArrayList();
        List users = FastJson.parseArray(result.body,
                UserInfo.class);
        if (users != null) {
            Iterator userIterator = users.iterator();

            while (userIterator.hasNext())
                userAdapters.add(new UserInfoAdapter(
                        (UserInfo) userIterator.next()));
        }
        return userAdapters;
    }

    @Override
    protected boolean shouldShowError() {
        return false;
    }

    @Override
    protected void fillParams(SignedRequest params) {
        // Without a room, neither ktvCode nor roomCode is sent, and the request carries no
        // parameters.
        if (UserSession.hasRoom()) {
            params.putString("ktvCode", UserSession.currentRoom.ktvCode);
            params.putString("roomCode", UserSession.currentRoom.roomCode);
        }
    }
}
