/*
 * Waits on LocationManager's event bus for one location result, racing a timeout. The first
 * location sets fired, calls onStart, cancels the timer and unregisters; LocationTimeoutHandler
 * handles the timeout path.
 */
package unnamed;

import android.os.Handler;

import com.iflytek.location.LocationEntity;

import java.util.Timer;

/**
 * 主线程中处理定位成功的数据结果
 */
public final class LocationListener {
    public boolean fired;
    public ActionCallback listener;
    public Timer timer;
    Handler handler = new LocationTimeoutHandler(this);

    void unregister() {
        LocationManager manager = LocationManager.getInstance();
        manager.eventBus.unregister(this);
    }

    public final void onEventMainThread(LocationEntity locationEntity) {
        Logger.logLocationResult();
        fired = true;
        if (listener != null) {
            listener.onStart();
        }
        // timer must be set before an event arrives, or cancel fails on null.
        timer.cancel();
        unregister();
    }
}
