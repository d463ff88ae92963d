/*
 * Requests the online stream info for the current room and returns the raw reply without showing
 * errors.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class StreamInfoRequest extends ApiRequest<BaseResultJson> {
  StreamInfoRequest(StreamInfoProvider params, String observer) {
    super(observer);
  }
  
  @Override
  protected final BaseResultJson parseResult(BaseResultJson result, boolean fromCache, BaseResultJson state) {
    return result;
  }
  
  @Override
  protected final void fillParams(SignedRequest request) {
    // With no current room, the request goes out with no room parameters.
    if (UserSession.currentRoom != null) {
      request.putString("ktvCode", UserSession.currentRoom.ktvCode);
      request.putString("roomCode", UserSession.currentRoom.roomCode);
    }
  }
  
  @Override
  protected final boolean shouldShowError() {
    return false;
  }
}
