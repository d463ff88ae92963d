package unnamed;

import com.iflytek.ui.fragment.CompChatFragment;

/**
 * Turns the banner pager of the chat page while no room is held: every 10 seconds the fragment's
 * handler is sent the index of the next page, wrapping back to 0 after the last one.
 */
public final class LoginCheckThread extends Thread {
    private CompChatFragment fragment;

    public LoginCheckThread(CompChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Ends once a room is entered or the fragment has left its activity.
        while (!UserSession.hasRoom() && CompChatFragment.isAttached(fragment)) {
            if (CompChatFragment.getCurrentIndex(fragment) >= CompChatFragment.getPageImages(fragment).length) {
                CompChatFragment.resetCurrentIndex(fragment, 0);
            }
            CompChatFragment.getHandler(fragment).sendEmptyMessage(
                    CompChatFragment.getCurrentIndex(fragment));
            CompChatFragment.incrementCurrentIndex(fragment);
            try {
                Thread.sleep(10000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
