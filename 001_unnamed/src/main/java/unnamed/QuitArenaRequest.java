/*
 * Sends quitArenaForPk with the room codes and the factory's arena number, and returns the raw
 * response unchanged.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class QuitArenaRequest extends ApiRequest<BaseResultJson> {
   private QuitArenaRequestFactory owner;

   QuitArenaRequest(QuitArenaRequestFactory factory, String method) {
      super(method);
      this.owner = factory;
   }

   protected final void fillParams(SignedRequest request) {
      // Unlike the room-checked requests, currentRoom is read directly here, so a room must be set
      // before parameters are filled.
      request.putString("ktvCode", UserSession.currentRoom.ktvCode);
      request.putString("roomCode", UserSession.currentRoom.roomCode);
      request.putString("arenaNo", this.owner.arenaNo);
   }

   protected final BaseResultJson parseResult(BaseResultJson json, boolean flag, BaseResultJson extra) {
      return json;
   }
}
