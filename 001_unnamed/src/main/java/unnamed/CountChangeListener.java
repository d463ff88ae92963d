/*
 * Callback pair told when an item's count holder goes up or down.
 */
package unnamed;

public interface CountChangeListener {
	void onIncrease(ItemCountHolder countHolder);

	void onDecrease(ItemCountHolder countHolder);
}
