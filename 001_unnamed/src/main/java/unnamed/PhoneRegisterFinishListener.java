/*
 * On a registration result, whatever its outcome, clears the session's room and the last come-in
 * number held by KtvHelper.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.PhoneRegisterActivity;

public final class PhoneRegisterFinishListener implements ResultCallback {

  public PhoneRegisterFinishListener(PhoneRegisterActivity activity) {
  }

  @Override
  public final void onResult(String result, boolean isSuccess) {
    UserSession.clearRoom();
    KtvHelper.clearLastComeInNumber();
  }
}
