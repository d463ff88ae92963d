/*
 * Stand-in for the app's android-wheel fork, 1.x style (not served): the texts a wheel shows, for
 * setAdapter.
 */
package kankan.wheel.widget;

public interface WheelAdapter {

    int getItemsCount();

    /** The text of the item at index. */
    String getItem(int index);
}
