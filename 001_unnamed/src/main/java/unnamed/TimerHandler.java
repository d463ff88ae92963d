/*
 * Turns CountdownTimer's message codes into listener calls on the looper the handler was built
 * with: 1000 starts, 1001 finishes, and 1002 ticks with the current remaining value. Each case
 * skips the call when no listener is set.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class TimerHandler extends Handler {
    private CountdownTimer timer;

    TimerHandler(CountdownTimer countdownTimer, Looper looper) {
        super(looper);
        timer = countdownTimer;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                if (timer.listener != null) {
                    timer.listener.onStart();
                    break;
                }
                break;
            case 1001:
                // The Timer is cancelled before onFinish runs, so it schedules no further ticks.
                timer.stop();
                if (timer.listener != null) {
                    timer.listener.onFinish();
                    break;
                }
                break;
            case 1002:
                if (timer.listener != null) {
                    timer.listener.onTick(timer.remaining);
                    break;
                }
                break;
        }
    }
}
