/*
 * Stand-in for the app's android-wheel fork, 1.x style (not served): the current item changed,
 * added with a(...) and removed with b(...).
 */
package kankan.wheel.widget;

public interface WheelScrollListener {

    void onWheelChanged(WheelView wheel, int newIndex);
}
