/*
 * ChatTouchListener gives this menu action to the secondary view's slide handling. It opens the
 * room settings screen from the fragment's host activity, which is cast to Activity.
 */
package unnamed;

import android.app.Activity;

import com.iflytek.room.ui.KtvRoomSettingFragmentActivity;
import com.iflytek.xmmusic.roombinded.XMCompChatFragment;

final class OpenSettingsAction implements ChatMenuAction {
    private ChatTouchListener owner;

    OpenSettingsAction(ChatTouchListener chatTouchListener) {
        owner = chatTouchListener;
    }

    @Override
    public final void onAction() {
        KtvRoomSettingFragmentActivity.start((Activity) XMCompChatFragment.getHostActivity(owner.fragment));
    }
}
