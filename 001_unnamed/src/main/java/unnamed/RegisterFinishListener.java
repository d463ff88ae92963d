/*
 * Whatever message or outcome arrives, clears the session's room and the stored last-come-in
 * number; the activity passed to the constructor is not kept.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.RegisterActivity;

public final class RegisterFinishListener implements ResultCallback {

    public RegisterFinishListener(RegisterActivity activity) {
    }

    @Override
    public final void onResult(String message, boolean success) {
        UserSession.clearRoom();
        KtvHelper.clearLastComeInNumber();
    }
}
