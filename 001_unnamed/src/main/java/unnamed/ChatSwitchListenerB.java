package unnamed;

import com.iflytek.xmmusic.roombinded.XMCompChatFragment;

public final class ChatSwitchListenerB implements ResultCallback {
    private XMCompChatFragment fragment;

    public ChatSwitchListenerB(XMCompChatFragment xMCompChatFragment) {
        this.fragment = xMCompChatFragment;
    }

    @Override
    public final void onResult(String key, boolean shouldCheckActivity) {
        // Acts only when asked to check and the host is not active: it refreshes the chat, then
        // broadcasts a chat update.
        if (shouldCheckActivity && !XMCompChatFragment.isHostActiveCheck(this.fragment)) {
            XMCompChatFragment.refreshChat(this.fragment);
            KtvHelper.sendChatUpdateBroadcast(XMCompChatFragment.getHostActivityAlt(this.fragment), true, 1);
        }
    }
}
