package unnamed;

import com.iflytek.xmmusic.roombinded.XMCompChatFragment;

/**
 * Result of entering or creating a room from the chat page's invite button: once in a room, the
 * chat page shows it.
 */
public final class InviteEnterListener implements ResultCallback {
    private XMCompChatFragment fragment;

    public InviteEnterListener(XMCompChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(String bindable, boolean success) {
        if (success && !XMCompChatFragment.isDestroyed(fragment)) {
            XMCompChatFragment.callRefreshView(fragment);
        }
    }
}
