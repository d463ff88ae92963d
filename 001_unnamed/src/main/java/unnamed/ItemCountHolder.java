/*
 * Wraps one CountLimiter; building it already notifies the listener of both limits.
 */
package unnamed;

public final class ItemCountHolder {
	public CountLimiter counter;

	public ItemCountHolder(CountLimitListener listener) {
		counter = new CountLimiter(listener);
	}
}
