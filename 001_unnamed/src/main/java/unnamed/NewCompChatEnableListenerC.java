package unnamed;

import com.iflytek.xmmusic.roombinded.NewXMCompChatFragment;

/**
 * Mutes the room audio of the fragment's chat controller whenever this action fires.
 */
public final class NewCompChatEnableListenerC implements ScreenUnlockAction {
    private NewXMCompChatFragment fragment;

    public NewCompChatEnableListenerC(NewXMCompChatFragment newXMCompChatFragment) {
        this.fragment = newXMCompChatFragment;
    }

    @Override
    public final void onAction() {
        NewXMCompChatFragment.getChatController(this.fragment).setMute(true);
    }
}
