/*
 * Callbacks that TimerHandler invokes for CountdownTimer: start, each tick with the seconds left
 * (always above zero), and finish.
 */
package unnamed;

public interface CountdownListener {
    void onFinish();

    void onStart();

    void onTick(int i);
}
