/* Stand-in for android-wheel's OnWheelChangedListener (not served): the current item changed. */
package kankan.wheel.widget;

public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
