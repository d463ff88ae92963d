/*
 * When the dialog result is not OK, drops the current room and clears the last come-in number; an
 * OK result does nothing.
 */
package unnamed;

import com.iflytek.room.ui.RoomMainActivity;

public final class RoomDialogResultListener implements ResultCallback {

  public RoomDialogResultListener(RoomMainActivity a) {}

  @Override
  public final void onResult(String msg, boolean isOK) {
    if (!isOK) {
      UserSession.clearRoom();
      KtvHelper.clearLastComeInNumber();
    }
  }
}
