package unnamed;

import com.iflytek.xmmusic.roombinded.NewXMCompChatFragment;

/**
 * Mutes the room audio of the fragment's chat controller whenever this action fires.
 */
public final class ScreenUnlockMuteListener implements ScreenUnlockAction {
    private NewXMCompChatFragment fragment;

    public ScreenUnlockMuteListener(NewXMCompChatFragment newXMCompChatFragment) {
        this.fragment = newXMCompChatFragment;
    }

    @Override
    public final void onAction() {
        NewXMCompChatFragment.getChatController(this.fragment).setMute(true);
    }
}
