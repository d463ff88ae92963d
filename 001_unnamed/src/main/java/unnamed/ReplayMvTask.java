/*
 * Sends the MV id as mvid and, while a room is set, the KTV and room codes, then parses the body
 * into a RePlayMvResEntity.
 */
package unnamed;

import com.iflytek.custommv.entity.RePlayMvResEntity;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class ReplayMvTask extends ApiRequest<RePlayMvResEntity> {
    private ReplayMvRequest owner;

    ReplayMvTask(ReplayMvRequest request, String api) {
        super(api);
        this.owner = request;
    }

    @Override
    protected void fillParams(SignedRequest sign) {
        sign.putInt("mvid", owner.mvId);
        // Both codes are read from UserSession.currentRoom only after hasRoom returns true.
        if (UserSession.hasRoom()) {
            sign.putString("ktvCode", UserSession.currentRoom.ktvCode);
            sign.putString("roomCode", UserSession.currentRoom.roomCode);
        }
    }

    @Override
    protected RePlayMvResEntity parseResult(BaseResultJson baseResult, boolean isFromCache, RePlayMvResEntity earlierResult) {
        RePlayMvResEntity resultJson = FastJson.parseObject(baseResult.body, RePlayMvResEntity.class);
        return resultJson;
    }
}
