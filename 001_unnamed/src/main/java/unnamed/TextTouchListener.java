/*
 * A touch on the text box hides the input bar and calls dismiss on the input listener. Returning
 * false lets the edit text handle the same touch as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class TextTouchListener
    implements android.view.View.OnTouchListener
{
    private ChatInputView owner;

    TextTouchListener(ChatInputView chatinputview)
    {
        owner = chatinputview;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
    	owner.inputBar.setVisibility(View.GONE);
        if (owner.inputListener != null)
        {
        	owner.inputListener.dismiss();
        }
        return false;
    }
}
