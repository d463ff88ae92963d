/*
 * Sends the MV id as mvid, plus the current KTV and room codes when a room is set, and parses the
 * body into a ReMakeMvResEntity.
 */
package unnamed;

import com.iflytek.custommv.entity.ReMakeMvResEntity;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class ReMakeMvTask extends ApiRequest<ReMakeMvResEntity> {
    private ReMakeMvRequest owner;

    ReMakeMvTask(ReMakeMvRequest request, String api) {
        super(api);
        this.owner = request;
    }

    @Override
    protected void fillParams(SignedRequest sign) {
        sign.putInt("mvid", owner.mvId);
        // mvid is always sent, but the room codes are added only while UserSession reports a room.
        if (UserSession.hasRoom()) {
            sign.putString("ktvCode", UserSession.currentRoom.ktvCode);
            sign.putString("roomCode", UserSession.currentRoom.roomCode);
        }
    }

    @Override
    protected ReMakeMvResEntity parseResult(BaseResultJson baseResult, boolean isFromCache, ReMakeMvResEntity earlierResult) {
        ReMakeMvResEntity resultJson = FastJson.parseObject(baseResult.body, ReMakeMvResEntity.class);
        return resultJson;
    }
}
