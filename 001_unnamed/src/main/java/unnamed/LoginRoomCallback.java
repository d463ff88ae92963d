package unnamed;

import com.iflytek.ui.fragment.CompChatFragment;

/**
 * Result of entering a room from the chat page's login-room button: once in a room, the chat page
 * shows it.
 */
public final class LoginRoomCallback implements ResultCallback {
    private CompChatFragment fragment;

    public LoginRoomCallback(CompChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(String bindable, boolean success) {
        if (success && !fragment.detached) {
            CompChatFragment.callRefreshView(fragment);
        }
    }
}
