/*
 * Callback contract that pairs a view click with a key-code handler returning a boolean.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public interface KeyClickListener
{
    void onClick(final View view);
    
    boolean onKey(int keyCode, KeyEvent event);
}
