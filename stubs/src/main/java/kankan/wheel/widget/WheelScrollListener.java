/*
 * Stand-in for the app's android-wheel fork, 1.x style (not served): the current item changed,
 * added with addWheelScrollListener and removed with removeWheelScrollListener.
 */
package kankan.wheel.widget;

public interface WheelScrollListener {

    void onWheelChanged(WheelView wheel, int newIndex);
}
