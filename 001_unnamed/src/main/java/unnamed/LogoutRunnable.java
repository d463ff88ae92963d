/*
 * Runs on the UI thread after RoomStateRelay reports a state change, and does nothing if the
 * activity is finishing. When the flag is set, it dismisses the loading dialog and calls
 * refreshFaces. Result code 101 clears the user, shows a toast, calls FaceUtils.logout, starts the
 * login screen and closes the open chat screens.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.ChatActivity;
import com.iflytek.xmmusic.roombinded.XMCompChatActivity;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;

final class LogoutRunnable implements Runnable
{
    /**
     * When true, run dismisses the loading dialog and calls refreshFaces.
     */
    private boolean hideRecording;
    /**
     * Only the value 101 starts the logout steps.
     */
    private int resultCode;
    private RoomStateRelay owner;

    LogoutRunnable(RoomStateRelay roomstaterelay, boolean flag, int i)
    {
        owner = roomstaterelay;
        hideRecording = flag;
        resultCode = i;
    }

    @Override
    public final void run()
    {
        if (!owner.chatPage.activity.isFinishing())
        {
            if (hideRecording)
            {
                if (owner.chatPage.loadingDialog != null)
                    owner.chatPage.loadingDialog.dismiss();
                owner.chatPage.chatView.refreshFaces();
            }
            // 101: the session is no longer valid, log the user out
            if (resultCode == 101)
            {
                if (owner.chatPage.loadingDialog != null)
                    owner.chatPage.loadingDialog.dismiss();
                ChatPresenter chatpresenter = owner.chatPage;
                AppComponent.getInstance().clearUser();
                FaceUtils.showToastResource(R.string.session_expired_relogin);
                FaceUtils.logout(chatpresenter.activity);
                // Each instance lookup is null-checked, so screens that are not open are skipped.
                if (ActivityStack.getInstance().getTopActivity() != null)
                    ActivityStack.getInstance().getTopActivity().finish();
                XMLoginActivity.start(chatpresenter.activity);
                chatpresenter.activity.finish();
                if (XMCompChatActivity.getCurrent() != null)
                    XMCompChatActivity.getCurrent().finish();
                if (ChatActivity.getInstance() != null)
                    ChatActivity.getInstance().finish();
            }
        }
    }
}
