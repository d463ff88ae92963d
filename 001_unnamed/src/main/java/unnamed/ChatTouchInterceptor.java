/*
 * Touch handler for the chat list. Every touch hides the chat view's input bar and the soft
 * keyboard. In a room, when the footer panel is visible, it also calls setPlaceholderState(GONE)
 * and makes a CompChatFragment's chatView visible.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.iflytek.ui.fragment.CompChatFragment;

final class ChatTouchInterceptor implements InterceptingTouchListener
{
    private ChatPresenter chatPage;

    ChatTouchInterceptor(ChatPresenter chatPage1)
    {
        chatPage = chatPage1;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        boolean flag = false;
        chatPage.chatView.inputBar.setVisibility(View.GONE);
        DateUtils.hideSoftInput(chatPage.activity);
        if (chatPage.isRoom)
        {
            flag = chatPage.chatView.panelView.getVisibility() == View.VISIBLE;
            if (flag)
            {
                chatPage.setPlaceholderState(View.GONE);
                if (chatPage.fragment instanceof CompChatFragment)
                {
                    CompChatFragment compchatfragment = (CompChatFragment)chatPage.fragment;
                    if (compchatfragment.chatView != null)
                    {
                        compchatfragment.chatView.setVisibility(View.VISIBLE);
                        return true;
                    }
                }
            }
        }
        // The result is false outside a room. In a room it is true whenever the footer panel was
        // visible, even when the fragment is not a CompChatFragment or its chatView is null.
        return flag;
    }
}
