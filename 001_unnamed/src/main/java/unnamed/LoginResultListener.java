/*
 * Callback for the automatic room entry attempt at startup. On success, while the activity is
 * still running, it posts the current room on the event bus and sends a chat message broadcast.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;

final class LoginResultListener implements ResultCallback {
    private AbsTitleActivity activity;

    LoginResultListener(MainInitializer initializer, AbsTitleActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onResult(String msg, boolean isSuccess) {
        if (isSuccess && !this.activity.isFinishing()) {
            KtvApplication.getInstance().eventBus.post(UserSession.currentRoom);
            KtvHelper.sendChatMsgBroadcast(this.activity, true, 1);
        }
    }
}
