/*
 * Stand-in for android-wheel's OnWheelScrollListener (not served): a drag of the wheel started or
 * finished.
 */
package kankan.wheel.widget;

public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
