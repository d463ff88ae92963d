package unnamed;

import android.os.Handler;

import com.iflytek.ui.fragment.CompChatFragment;

/**
 * Main-thread handler owned by the room chat page.
 */
public final class ChatHandler extends Handler {
    private CompChatFragment fragment;

    public ChatHandler(CompChatFragment fragment) {
        this.fragment = fragment;
    }
}
