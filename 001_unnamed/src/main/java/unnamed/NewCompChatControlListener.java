package unnamed;

import com.iflytek.xmmusic.roombinded.NewXMCompChatFragment;

/**
 * Drives the fragment's recording controller from the sound panel's events. Show and hide do
 * nothing.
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
        // With no room, tells the user it is closed and leaves the room instead of starting a
        // recording.
        if (!UserSession.hasRoom()) {
            FaceUtils.showToastResource(R.string.chat_room_closed);
            NewXMCompChatFragment.getChatController(this.fragment).stopAndExit();
            return;
        }
        NewXMCompChatFragment.getChatController(this.fragment).startRecording();
    }

    @Override
    public void onRefresh() {
        // Refresh and destroy are both skipped when there is no room.
        if (UserSession.hasRoom()) {
            NewXMCompChatFragment.getChatController(this.fragment).uploadRecording();
        }
    }

    @Override
    public void onDestroy() {
        if (UserSession.hasRoom()) {
            NewXMCompChatFragment.getChatController(this.fragment).shareRecording();
        }
    }

    @Override
    public void onSelect(int which) {
        NewXMCompChatFragment.getChatController(this.fragment).recordTime = which;
    }
}
