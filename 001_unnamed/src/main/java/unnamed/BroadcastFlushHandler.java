/*
 * Handler on a given Looper that flushes the owner's pending broadcasts on that looper's thread
 * when it receives message code 1.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class BroadcastFlushHandler extends Handler {
    private LocalBroadcastManager owner;
    BroadcastFlushHandler(LocalBroadcastManager owner, Looper looper) {
       super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        switch(message.what) {
            case 1:
                LocalBroadcastManager.flushPendingBroadcasts(this.owner);
                break;
            // Any other message code falls back to the default Handler behaviour.
            default:
                super.handleMessage(message);
        }
    }
}
