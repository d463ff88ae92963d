package unnamed;

import com.iflytek.xmmusic.roombinded.XMCompChatFragment;

public final class ChatStopListener implements ResultCallback {
    private XMCompChatFragment fragment;

    public ChatStopListener(XMCompChatFragment xMCompChatFragment) {
        this.fragment = xMCompChatFragment;
    }

    @Override
    public final void onResult(String key, boolean shouldCheckActivity) {
        // When asked to check and the host flag is off, closes and reopens the chat manager before
        // refreshing the chat.
        if (shouldCheckActivity && !XMCompChatFragment.isHostActiveFlag(this.fragment)) {
            XMCompChatFragment.getChatManager(this.fragment).close();
            XMCompChatFragment.getChatManager(this.fragment).open();
            XMCompChatFragment.refreshChat(this.fragment);
        }
    }
}
