/*
 * Moves the fragment's page indicator to the page index carried in each message's what field, so
 * an empty message sent with an index selects that page.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.iflytek.xmmusic.roombinded.XMCompChatFragment;

public final class ChatPageHandler extends Handler {
    private XMCompChatFragment fragment;

    public ChatPageHandler(XMCompChatFragment xMCompChatFragment) {
        this.fragment = xMCompChatFragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        XMCompChatFragment.getPageIndicator(this.fragment).setCurrentItem(message.what);
    }
}
