package unnamed;

import com.iflytek.xmmusic.roombinded.NewXMCompChatFragment;

/**
 * Re-enables the fragment's chat controller whenever this action fires.
 */
public final class NewCompChatEnableListenerC implements EnableChatActionB {
    private NewXMCompChatFragment fragment;

    public NewCompChatEnableListenerC(NewXMCompChatFragment newXMCompChatFragment) {
        this.fragment = newXMCompChatFragment;
    }

    @Override
    public final void onAction() {
        NewXMCompChatFragment.getChatController(this.fragment).setEnabled(true);
    }
}
