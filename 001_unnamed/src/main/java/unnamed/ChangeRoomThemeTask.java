/*
 * Changes the current room's theme to the one selected in the room settings screen. doInBackground
 * sends a signed changeRoomTheme request with the room's ktvCode and roomCode, when a room is set,
 * plus the selected theme ID. onResult applies the reply. On code 100 the body is parsed as a
 * theme and written into UserSession. Other codes are either passed to the application for its own
 * handling or shown as a toast.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.iflytek.room.data.KtvRoomThemeEntity;
import com.iflytek.room.ui.KtvRoomSettingFragmentActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class ChangeRoomThemeTask implements BackgroundTask {

  ChangeRoomThemeTask(RoomThemeChecker host) {
    this.host = host;
  }

  @Override
  public final Object doInBackground() {
    new RoomEntryHelper(host.activity);
    int themeId = KtvRoomSettingFragmentActivity.getSelectedTheme(host.activity).getRoomThemeID();
    BaseResultJson fallback = new BaseResultJson();
    SignedRequest params = new SignedRequest("changeRoomTheme");
    // With no current room the request still goes out, carrying only roomThemeID.
    if (UserSession.currentRoom != null) {
      params.putString("ktvCode", UserSession.currentRoom.ktvCode);
      params.putString("roomCode", UserSession.currentRoom.roomCode);
    }
    params.putInt("roomThemeID", themeId);
    BaseResultJson result = AppServerClient.execute(params);
    // an empty result stands in when the request returned nothing
    return result == null ? fallback : result;
  }

  @Override
  public final void onResult(Object data) {
    BaseResultJson result = (BaseResultJson) data;
    if (result.code == 100) {
      KtvRoomThemeEntity theme = JSONObject.parseObject(result.body,
          KtvRoomThemeEntity.class);
      if (theme != null)
        UserSession.setRoomTheme(theme.getRoomThemeID(), (theme.getRoomThemeName()), theme.getRoomThemeImage(), theme.getRoomThemeSubject());
    } else {
      if (FaceUtils.isSpecialCode(result.code)) {
        KtvApplication.getInstance().onResultReceived(result);
      } else {
        // An empty server message falls back to the room_theme_modify_fail string.
        FaceUtils.showToast(!KtvHelper.hasLength(result.message) ? host.activity
            .getString(R.string.room_theme_modify_fail) : result.message);
      }
    }
  }

  private RoomThemeChecker host;
}
