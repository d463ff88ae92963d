package unnamed;

import com.iflytek.ui.fragment.CompChatFragment;

/**
 * Result of entering or creating a room from the chat page's share button: once in a room, the
 * chat page shows it.
 */
public final class RoomCreateCallback implements ResultCallback {
    private CompChatFragment fragment;

    public RoomCreateCallback(CompChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(String bindable, boolean success) {
        if (success && !fragment.detached) {
            CompChatFragment.callRefreshView(fragment);
        }
    }
}
