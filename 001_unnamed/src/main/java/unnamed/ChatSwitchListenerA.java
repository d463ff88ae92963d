package unnamed;

import com.iflytek.xmmusic.roombinded.XMCompChatFragment;

public final class ChatSwitchListenerA implements ResultCallback {
    private XMCompChatFragment fragment;

    public ChatSwitchListenerA(XMCompChatFragment xMCompChatFragment) {
        this.fragment = xMCompChatFragment;
    }

    @Override
    public final void onResult(String key, boolean shouldCheckActivity) {
        // Acts only when asked to check and the host is not active: it refreshes the chat, then
        // broadcasts a chat update.
        if (shouldCheckActivity && !XMCompChatFragment.isHostActive(this.fragment)) {
            XMCompChatFragment.refreshChat(this.fragment);
            KtvHelper.sendChatUpdateBroadcast(XMCompChatFragment.getHostActivity(this.fragment), true, 1);
        }
    }
}
