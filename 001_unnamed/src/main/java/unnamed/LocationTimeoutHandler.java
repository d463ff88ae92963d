/*
 * Timeout side of LocationListener: any message unregisters the listener from the event bus and
 * calls onStop on its callback, if one is set.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class LocationTimeoutHandler extends Handler {
    private LocationListener owner;

    LocationTimeoutHandler(LocationListener owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        /* 超时后unregister事件并通知回调 */
        owner.unregister();
        if (owner.listener != null) {
            owner.listener.onStop();
        }
    }
}
