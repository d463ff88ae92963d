/*
 * Swallows every touch on the view it is attached to, because onTouch always returns true; the
 * activity argument is not kept.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.iflytek.xmmusic.activitys.InputRoomNumberActivity;

public final class ConsumeTouchListener implements View.OnTouchListener {
    public ConsumeTouchListener(InputRoomNumberActivity activity) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
