/*
 * Sends selectSongForPk for the owner's song id in the current room and hands back the raw
 * response.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class SelectSongRequest extends ApiRequest<BaseResultJson> {
   private SelectSongRequestFactory owner;

   SelectSongRequest(SelectSongRequestFactory factory, String method) {
      super(method);
      this.owner = factory;
   }

   protected final BaseResultJson parseResult(BaseResultJson json, boolean flag, BaseResultJson extra) {
      // No parsing happens, so callers read the code and tips from the response itself.
      return json;
   }

   protected final void fillParams(SignedRequest request) {
      // Without a room no parameters are added, not even the song id.
      if(UserSession.hasRoom()) {
         request.putString("ktvCode", UserSession.currentRoom.ktvCode);
         request.putString("roomCode", UserSession.currentRoom.roomCode);
         request.putString("songId", this.owner.songId);
      }

   }
}
