/*
 * Wraps a BridgeDelegate, registering the given SongListener with it at construction and
 * forwarding activity binding to it later.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.AbsTitleActivity;

public class ActivityBridge {
    BridgeDelegate delegate;

    public ActivityBridge(BridgeDelegate delegate,SongListener Listener) {
        this.delegate = delegate;
        this.delegate.addListener(Listener);
    }

    public void bindActivity(AbsTitleActivity activity) {
        delegate.bindActivity(activity);
    }
}
