/*
 * Callback for a timer: its ticks, its current step and its end.
 */
package unnamed;

public interface TimerCallback {
    void onTick();

    void onStep(int step);

    void onEnd();
}
