package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.iflytek.ui.fragment.menu.RightMenuFragment;

/**
 * Main-thread handler of the right-hand menu. No message code is handled here; anything sent to
 * it goes to the default Handler handling.
 */
public final class RightMenuUiHandler extends Handler {
    private RightMenuFragment fragment;

    public RightMenuUiHandler(RightMenuFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }
}
