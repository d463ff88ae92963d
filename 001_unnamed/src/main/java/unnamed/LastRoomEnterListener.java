package unnamed;

import com.iflytek.xmmusic.roombinded.XMCompChatFragment;

/**
 * Result of re-entering the last room when the chat page opens: once in the room, the chat page
 * shows it.
 */
public final class LastRoomEnterListener implements ResultCallback {
    private XMCompChatFragment fragment;

    public LastRoomEnterListener(XMCompChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(String bindable, boolean success) {
        if (success && !XMCompChatFragment.isDestroyed(fragment)) {
            XMCompChatFragment.callRefreshView(fragment);
        }
    }
}
