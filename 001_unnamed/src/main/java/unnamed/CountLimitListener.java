/*
 * Receives whether the limiter may still step down or up.
 */
package unnamed;

public interface CountLimitListener {
	void onMinimumChecked(boolean canDecrement, CountLimiter counter);

	void onMaximumChecked(boolean canIncrement, CountLimiter counter);
}
