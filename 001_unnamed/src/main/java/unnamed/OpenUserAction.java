/*
 * ChatTouchListener gives this menu action to the tertiary view's slide handling. Through the
 * fragment's startActivity, it starts CompUserActivity with the host activity as context.
 */
package unnamed;

import android.content.Intent;

import com.iflytek.xmmusic.activitys.CompUserActivity;
import com.iflytek.xmmusic.roombinded.XMCompChatFragment;

final class OpenUserAction implements ChatMenuAction {
    private ChatTouchListener owner;

    OpenUserAction(ChatTouchListener chatTouchListener) {
        owner = chatTouchListener;
    }

    @Override
    public final void onAction() {
        owner.fragment.startActivity(new Intent(XMCompChatFragment.getHostActivity(owner.fragment), CompUserActivity.class));
    }
}
