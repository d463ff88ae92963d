package unnamed;

import com.iflytek.xmmusic.roombinded.NewXMCompChatFragment;

/**
 * Mutes the room audio of the fragment's chat controller when the home key event arrives.
 */
public final class HomeKeyMuteListener implements HomeKeyListener {
    private NewXMCompChatFragment fragment;

    public HomeKeyMuteListener(NewXMCompChatFragment newXMCompChatFragment) {
        this.fragment = newXMCompChatFragment;
    }

    @Override
    public final void onHomeKey() {
        NewXMCompChatFragment.getChatController(this.fragment).setMute(true);
    }
}
