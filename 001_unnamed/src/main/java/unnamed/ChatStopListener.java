package unnamed;

import com.iflytek.xmmusic.roombinded.XMCompChatFragment;

public final class ChatStopListener implements ResultCallback {
    private XMCompChatFragment fragment;

    public ChatStopListener(XMCompChatFragment xMCompChatFragment) {
        this.fragment = xMCompChatFragment;
    }

    @Override
    public final void onResult(String key, boolean shouldCheckActivity) {
        // When asked to check and the fragment is not detached, closes and reopens the chat
        // presenter before refreshing the chat.
        if (shouldCheckActivity && !XMCompChatFragment.isDestroyed(this.fragment)) {
            XMCompChatFragment.getChatPresenter(this.fragment).onDestroyView();
            XMCompChatFragment.getChatPresenter(this.fragment).setVisible(true);
            XMCompChatFragment.callRefreshView(this.fragment);
        }
    }
}
