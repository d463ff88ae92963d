/*
 * Sends a room's sound clip URL and its length for the KTV and room held in RoomRequest, and
 * passes the raw reply through.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class SoundSubmitRequest extends ApiRequest<BaseResultJson> {
  private RoomRequest params;
  
  SoundSubmitRequest(RoomRequest params, String observer) {
    super(observer);
    this.params = params;
  }
  
  @Override
  protected final BaseResultJson parseResult(BaseResultJson result, boolean fromCache, BaseResultJson state) {
    return result;
  }
  
  @Override
  protected final void fillParams(SignedRequest request) {
    // All four values are read from params when the request parameters are filled in.
    request.putString("ktvCode", this.params.ktvCode);
    request.putString("roomCode", this.params.roomCode);
    request.putString("soundUrl", this.params.soundUrl);
    request.putInt("soundTime", this.params.soundTime);
  }
}
