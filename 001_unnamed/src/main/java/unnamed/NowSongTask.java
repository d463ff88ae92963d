/*
 * Fetches the song for the current room and parses the body into a NowSong.
 */
package unnamed;

import com.iflytek.req.factory.bean.NowSong;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class NowSongTask extends ApiRequest
{

  NowSongTask(NowSongRequest request, String action)
  {
    super(action);
  }

  @Override
  protected Object parseResult(BaseResultJson result, boolean rawResult, Object extra)
  {
    return FastJson.parseObject(result.body, NowSong.class);
  }

  @Override
  protected void fillParams(SignedRequest params)
  {
    // Checks currentRoom for null directly rather than calling UserSession.hasRoom(). With no
    // room, no parameters are sent.
    if (UserSession.currentRoom != null)
    {
      params.putString("ktvCode", UserSession.currentRoom.ktvCode);
      params.putString("roomCode", UserSession.currentRoom.roomCode);
    }
  }
}
