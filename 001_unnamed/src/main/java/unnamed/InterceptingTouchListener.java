package unnamed;

import android.view.View;

/**
 * Touch handler set on a view; onTouch returns whether the touch was consumed.
 */
public interface InterceptingTouchListener extends View.OnTouchListener {
}
