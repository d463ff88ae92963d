/*
 * Handles touches on the chat fragment's views. An open input panel is closed first, and the touch
 * is consumed. Otherwise a touch on the secondary or tertiary view goes to TouchUtils slide
 * handling, with an action that opens room settings or the user screen.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.iflytek.xmmusic.roombinded.XMCompChatFragment;

public final class ChatTouchListener implements InterceptingTouchListener {
    final XMCompChatFragment fragment;

    public ChatTouchListener(XMCompChatFragment xMCompChatFragment) {
        fragment = xMCompChatFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean isConsumed = false;
        // While the chat presenter's input panel is visible (0), hides it, shows the container and
        // consumes the touch. This check wins over the slide views.
        if (XMCompChatFragment.getChatPresenter(fragment) != null && XMCompChatFragment.getChatPresenter(fragment).getPlaceholderVisibility() == 0) {
            TouchUtils.resetView(XMCompChatFragment.getContainerActivity(fragment));
            XMCompChatFragment.getChatPresenter(fragment).setPlaceholderState(View.GONE);
            XMCompChatFragment.getChatContainer(fragment).setVisibility(View.VISIBLE);
            isConsumed = true;
        } else if (view == XMCompChatFragment.getSecondaryView(fragment)) {
            // handleSlideTouch receives the picture view and OpenSettingsAction, and its return
            // value decides whether the touch is consumed.
            isConsumed = TouchUtils.handleSlideTouch(XMCompChatFragment.getSecondaryView(fragment), XMCompChatFragment.getPictureView(fragment), event, new OpenSettingsAction(this));
        } else if (view == XMCompChatFragment.getTertiaryView(fragment)) {
            // Works the same way with the alternate picture view and OpenUserAction.
            isConsumed = TouchUtils.handleSlideTouch(XMCompChatFragment.getTertiaryView(fragment), XMCompChatFragment.getPictureViewAlt(fragment), event, new OpenUserAction(this));
        }
        // This stays false when no branch matched.
        return isConsumed;
    }
}
