/*
 * Fetches an invite key bean, sending the current room's ktv and room codes when a room is set.
 */
package unnamed;

import com.iflytek.req.factory.bean.InviteKeyBean;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class InviteKeyTask extends ApiRequest<InviteKeyBean> {

    InviteKeyTask(InviteKeyRequestFactory request, String api) {
        super(api);
    }

    @Override
    protected void fillParams(SignedRequest sign) {
        // With no room set, the request goes out with no parameters of its own.
        if (UserSession.hasRoom()) {
            sign.putString("ktvCode", UserSession.currentRoom.ktvCode);
            sign.putString("roomCode", UserSession.currentRoom.roomCode);
        }
    }

    @Override
    protected InviteKeyBean parseResult(BaseResultJson baseResult, boolean isFromCache, InviteKeyBean earlierResult) {
        // The body is parsed into an InviteKeyBean without further checks.
        InviteKeyBean resultJson = FastJson.parseObject(baseResult.body, InviteKeyBean.class);
        return resultJson;
    }
}
