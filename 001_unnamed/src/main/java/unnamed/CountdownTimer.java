/*
 * Counts down whole seconds. start sets remaining, posts a start message and schedules TickTask
 * every second on a java.util.Timer. TickTask decrements remaining on the timer thread, and
 * TimerHandler relays start, tick and finish to the listener on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Date;
import java.util.Timer;

public final class CountdownTimer {
    private static CountdownTimer instance = new CountdownTimer();
    public CountdownListener listener;
    int remaining;
    Handler handler = new TimerHandler(this, Looper.getMainLooper());
    private Timer timer;
    public int defaultSeconds = 120;

    private CountdownTimer() {
    }

    public CountdownTimer(int seconds) {
        if (seconds > 0) {
            defaultSeconds = seconds;
        }
    }

    public static CountdownTimer getInstance() {
        return instance;
    }

    public final void start() {
        start(defaultSeconds);
    }

    public final void start(int seconds) {
        if (seconds > 0) {
            defaultSeconds = seconds;
        }
        remaining = defaultSeconds;
        timer = new Timer();
        handler.sendEmptyMessage(1000);
        // The first run is scheduled for the current time, so remaining drops by one at once;
        // starting from 120 gives a first tick of 119.
        timer.schedule(new TickTask(this), new Date(), 1000L);
    }

    /**
     * Cancels the timer if one was started and returns the seconds left; Timer.cancel may be
     * called repeatedly.
     */
    public final int stop() {
        if (timer != null) {
            timer.cancel();
        }
        return remaining;
    }
}
