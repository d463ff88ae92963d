package unnamed;

import com.iflytek.xmmusic.roombinded.XMCompChatFragment;

public final class ChatSwitchListenerB implements ResultCallback {
    private XMCompChatFragment fragment;

    public ChatSwitchListenerB(XMCompChatFragment xMCompChatFragment) {
        this.fragment = xMCompChatFragment;
    }

    @Override
    public final void onResult(String key, boolean shouldCheckActivity) {
        // Acts only when asked to check and the fragment is not detached: it refreshes the chat,
        // then broadcasts a chat update.
        if (shouldCheckActivity && !XMCompChatFragment.hasBeenDestroyed(this.fragment)) {
            XMCompChatFragment.callRefreshView(this.fragment);
            KtvHelper.sendChatMsgBroadcast(XMCompChatFragment.getAttachedActivity(this.fragment), true, 1);
        }
    }
}
