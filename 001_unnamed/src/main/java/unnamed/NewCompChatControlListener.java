package unnamed;

import com.iflytek.xmmusic.roombinded.NewXMCompChatFragment;

/**
 * Drives the fragment's chat controller from face panel events. Show and hide do nothing.
 */
public final class NewCompChatControlListener implements FaceCallback {
    private NewXMCompChatFragment fragment;

    public NewCompChatControlListener(NewXMCompChatFragment newXMCompChatFragment) {
        this.fragment = newXMCompChatFragment;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onClear() {
        // With no room, tells the user it is closed and stops the controller instead of starting
        // it.
        if (!UserSession.hasRoom()) {
            FaceUtils.showToastResource((int) R.string.chat_room_closed);
            NewXMCompChatFragment.getChatController(this.fragment).stop();
            return;
        }
        NewXMCompChatFragment.getChatController(this.fragment).start();
    }

    @Override
    public void onRefresh() {
        // Refresh and destroy are both skipped when there is no room.
        if (UserSession.hasRoom()) {
            NewXMCompChatFragment.getChatController(this.fragment).refresh();
        }
    }

    @Override
    public void onDestroy() {
        if (UserSession.hasRoom()) {
            NewXMCompChatFragment.getChatController(this.fragment).destroy();
        }
    }

    @Override
    public void onSelect(int which) {
        NewXMCompChatFragment.getChatController(this.fragment).selectedFace = which;
    }
}
