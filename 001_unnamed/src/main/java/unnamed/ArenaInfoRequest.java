/*
 * Builds the getPkArenaInfo call for one arena. It sends the room codes from UserSession plus one
 * arena identifier taken from the owning factory, and parses the response body into an ArenaList.
 */
package unnamed;

import com.iflytek.fightsong.ArenaList;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class ArenaInfoRequest extends ApiRequest<ArenaList> {
   private ArenaInfoRequestFactory owner;

   ArenaInfoRequest(ArenaInfoRequestFactory arenaInfoRequestFactory, String method) {
      super(method);
      this.owner = arenaInfoRequestFactory;
   }

   protected final void fillParams(SignedRequest request) {
      request.putString("ktvCode", UserSession.currentRoom.ktvCode);
      request.putString("roomCode", UserSession.currentRoom.roomCode);
      // arenaNo wins when both are set. If neither has length, only the two room codes are sent.
      if(KtvHelper.hasLength(this.owner.arenaNo)) {
         request.putString("arenaNo", this.owner.arenaNo);
      } else if(KtvHelper.hasLength(this.owner.pkNo)) {
         request.putString("pkNo", this.owner.pkNo);
      }

   }

   protected final ArenaList parseResult(BaseResultJson json, boolean flag, ArenaList extra) {
      return FastJson.parseObject(json.body, ArenaList.class);
   }
}
