/*
 * Sets the current room's subject on the server in the background, sending the room codes when a
 * room is set. On code 100 the subject is stored in UserSession; other codes show the server
 * message or the room_subject_fail string.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public final class RoomSubjectTask implements BackgroundTask {

  public RoomSubjectTask(RoomThemeChecker host, String subject) {
    this.host = host;
    this.subject = subject;
  }

  @Override
  public final Object doInBackground() {
    new RoomEntryHelper(host.activity);
    BaseResultJson fallback = new BaseResultJson();
    SignedRequest params = new SignedRequest("roomSubject");
    if (UserSession.currentRoom != null) {
      params.putString("ktvCode", UserSession.currentRoom.ktvCode);
      params.putString("roomCode", UserSession.currentRoom.roomCode);
    }
    params.putString("subject", subject);
    BaseResultJson result = AppServerClient.execute(params);
    // an empty result stands in when the request returned nothing
    return result == null ? fallback : result;
  }

  @Override
  public final void onResult(Object data) {
    BaseResultJson result = (BaseResultJson) data;
    if (result.code == 100) {
      UserSession.setRoomSubject(subject);
    } else {
      FaceUtils.showToast(!KtvHelper.hasLength(result.message) ? host.activity
          .getString(R.string.room_subject_fail) : result.message);
    }
    // This theme check runs whatever the subject reply was, so refreshRoomSettings still runs
    // after a failed subject update when hasThemeChanged() is true.
    if (host.hasThemeChanged())
      host.refreshRoomSettings();
  }

  private RoomThemeChecker host;
  private String subject;
}
