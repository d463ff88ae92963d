/*
 * Callback for a scroll state change, given as an int code.
 */
package unnamed;

public interface ScrollStateListener {
	public abstract void onScrollStateChanged(int i);
}
