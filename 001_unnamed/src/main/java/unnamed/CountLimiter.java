/*
 * Tracks a quantity and tells an optional listener whether one more step up or down stays within
 * bounds. The fields are public, so callers change current and then call checkMax and checkMin
 * themselves. The constructor starts at 1 with step 1, minimum 1 and a maximum from the app
 * setting, and reports both limits at once.
 */
package unnamed;

public final class CountLimiter {
	public int current;
	public int step;
	public int minimum;
	public int maximum;
	private CountLimitListener listener;

	public CountLimiter(CountLimitListener listener) {
		this.listener = listener;
		this.current = 1;
		this.step = 1;
		this.minimum = 1;
		this.maximum = UserSession.getAppSetting().getKtvStockLimitSingleCount();
		this.checkMax();
		this.checkMin();
	}

	public void checkMax() {
		if (this.current + this.step > this.maximum) {
			if (this.listener != null) {
				this.listener.onMaximumChecked(false, this);
			}
		} else if (this.listener != null) {
			this.listener.onMaximumChecked(true, this);
		}
	}

	public void checkMin() {
		// Example: with current 1, step 1 and minimum 1, 1 - 1 = 0 is below 1, so the listener is
		// told decrementing is not allowed.
		if (this.current - this.step < this.minimum) {
			if (this.listener != null) {
				this.listener.onMinimumChecked(false, this);
			}
		} else if (this.listener != null) {
			this.listener.onMinimumChecked(true, this);
		}
	}
}
