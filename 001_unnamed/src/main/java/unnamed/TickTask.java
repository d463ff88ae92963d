/*
 * Runs once a second on CountdownTimer's Timer thread. It decrements the shared remaining count
 * and posts either a tick or a finish message to the timer's handler.
 */
package unnamed;

import java.util.TimerTask;

final class TickTask extends TimerTask {
    private CountdownTimer timer;

    TickTask(CountdownTimer countdownTimer) {
        timer = countdownTimer;
    }

    @Override
    public final void run() {
        timer.remaining--;
        // The count is clamped at 0 and the finish message is sent instead of a tick, so listeners
        // never see a tick of 0.
        if (timer.remaining <= 0) {
            timer.remaining = 0;
            timer.handler.sendEmptyMessage(1001);
            return;
        }
        timer.handler.sendEmptyMessage(1002);
    }
}
