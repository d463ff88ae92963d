/*
 * Loads a user's covers and turns each record into a MyCoverAdapter row, marking rows editable
 * when the list belongs to the signed-in user.
 */
package unnamed;

import com.iflytek.mycover.MyCoverData;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

public final class MyCoverListRequest extends ApiRequest {

  private int uid;
  private int roomOpenLogId;

  public MyCoverListRequest(String videwitness, int uid, int roomOpenLogId) {
    super(videwitness);
    this.uid = uid;
    this.roomOpenLogId = roomOpenLogId;
  }

  @Override
  protected final void fillParams(SignedRequest req) {
    req.putInt("uid", uid);
    // -1 means no room log, and the parameter is then omitted.
    if (roomOpenLogId != -1) {
      req.putInt("roomOpenLogId", roomOpenLogId);
    }
  }

  @Override
  protected final Object parseResult(BaseResultJson result, boolean isl, Object e) {
    return parseCovers(result);
  }

  private List<MyCoverAdapter> parseCovers(BaseResultJson result) {

    List<MyCoverData> covers = null;
    // A body that fails to parse leaves covers null, which yields an empty list rather than an
    // error.
    try {
      covers = FastJson.parseArray(result.body, MyCoverData.class);
    } catch (Exception e) {
      e.printStackTrace();
    }
    List<MyCoverAdapter> entries = new ArrayList<MyCoverAdapter>();
    for (int i = 0; covers != null && i < covers.size(); ++i) {
      // Each row gets a new MyCoverData built from five fields of the parsed record.
      MyCoverAdapter item = new MyCoverAdapter(new MyCoverData(covers.get(i).getSongName(), covers
          .get(i).getSingerName(), covers.get(i).getKtvName(), covers.get(i).getCreateAt(), covers
          .get(i).getWorkid()));
      // Editable only when the requested uid is the current user's.
      item.editable = uid == UserSession.currentUser.uid;
      entries.add(item);
    }
    return entries;
  }

  @Override
  protected final String getFailTip() {
    return "哎呀，快去演唱歌曲吧~";
  }
}
