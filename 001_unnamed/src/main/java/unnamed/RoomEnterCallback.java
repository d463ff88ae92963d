package unnamed;

import com.iflytek.ui.fragment.CompChatFragment;
import com.iflytek.ui.fragment.menu.SelectSongFragment;

/**
 * Result of entering a room from the chat page or the song page: once a room is entered, the page
 * that asked shows it.
 */
public final class RoomEnterCallback implements ResultCallback {
    private CompChatFragment chatFragment;
    private SelectSongFragment songFragment;

    public RoomEnterCallback(CompChatFragment fragment) {
        this.chatFragment = fragment;
    }

    public RoomEnterCallback(SelectSongFragment fragment) {
        this.songFragment = fragment;
    }

    @Override
    public final void onResult(String bindable, boolean success) {
        // A failed entry leaves the page as it is.
        if (!success) {
            return;
        }
        if (songFragment != null && !SelectSongFragment.isFinished(songFragment)) {
            SelectSongFragment.updateKtvInfo(songFragment);
        }
        if (chatFragment != null && !chatFragment.detached) {
            CompChatFragment.callRefreshView(chatFragment);
        }
    }
}
