/*
 * Touch handler for the hold-to-record button. A press calls Logger.flush and then
 * eventListener.onClear. A release calls onRefresh if the button is still pressed, or onDestroy
 * otherwise, and flushes the log in both cases.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class FaceTouchListener implements android.view.View.OnTouchListener
{
    private ChatInputView owner;

    FaceTouchListener(ChatInputView chatinputview)
    {
        owner = chatinputview;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            Logger.flush();
            if (owner.eventListener != null)
            {
            	owner.eventListener.onClear();
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            // This listener runs before the button's own touch handling, so at ACTION_UP isPressed
            // still shows whether the finger stayed on the button. Returning false then lets that
            // handling run.
            if (owner.recordButton.isPressed())
            {
                if (owner.eventListener != null)
                {
                	owner.eventListener.onRefresh();
                }
                Logger.flush();
            } else
            {
                if (owner.eventListener != null)
                {
                	owner.eventListener.onDestroy();
                }
                Logger.flush();
            }
        }
        return false;
    }
}
