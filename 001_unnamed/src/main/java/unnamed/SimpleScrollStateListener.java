/*
 * Do-nothing ScrollStateListener, for subclasses that override onScrollStateChanged.
 */
package unnamed;

public class SimpleScrollStateListener implements ScrollStateListener {
	@Override
	public void onScrollStateChanged(int scrollState) {
	}
}
