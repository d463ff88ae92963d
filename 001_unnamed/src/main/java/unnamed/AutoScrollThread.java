package unnamed;

import com.iflytek.xmmusic.roombinded.XMCompChatFragment;

public final class AutoScrollThread extends Thread {
    private XMCompChatFragment fragment;

    private AutoScrollThread(XMCompChatFragment fragment2) {
        fragment = fragment2;
    }

    /**
     * The byte marker is ignored.
     */
    public AutoScrollThread(XMCompChatFragment fragment2, byte marker) {
        this(fragment2);
    }

    @Override
    public final void run() {
        // Loops while isActive returns true, moving one page every 10 seconds. Past the last
        // placeholder the index wraps back to 0, and an interrupt is only logged.
        while (XMCompChatFragment.isActive(fragment)) {
            if (XMCompChatFragment.getCurrentIndex(fragment) >= XMCompChatFragment.getPlaceholderIds(fragment).length) {
                XMCompChatFragment.resetCurrentIndex(fragment, 0);
            }
            XMCompChatFragment.getHandler(fragment).sendEmptyMessage(XMCompChatFragment.getCurrentIndex(fragment));
            XMCompChatFragment.getPagerScroller(fragment).scrollDelay = 200;
            XMCompChatFragment.incrementCurrentIndex(fragment);
            try {
                Thread.sleep(10000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
