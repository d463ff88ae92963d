/*
 * Closes the room main activity when its finish callback fires.
 */
package unnamed;

import com.iflytek.room.ui.RoomMainActivity;

public final class RoomFinishListener implements FinishCallback {

  public RoomFinishListener(RoomMainActivity a) {
    this.activity = a;
  }

  @Override
  public final void onFinish() {
    activity.finish();
  }

  private RoomMainActivity activity;
}
