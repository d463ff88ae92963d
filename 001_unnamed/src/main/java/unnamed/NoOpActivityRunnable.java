/*
 * A Runnable that does nothing when run. The activity passed in is not kept.
 */
package unnamed;

import com.iflytek.xmmusic.roombinded.XMCompChatActivity;

public final class NoOpActivityRunnable implements Runnable {
    public NoOpActivityRunnable(XMCompChatActivity xMCompChatActivity) {
    }

    @Override
    public final void run() {
    }
}
