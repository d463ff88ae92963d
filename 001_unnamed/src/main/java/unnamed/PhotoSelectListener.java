/*
 * Notified when a grid photo is selected, removed, or refused at the limit.
 */
package unnamed;

public abstract interface PhotoSelectListener {
	public abstract void onItemSelected(int position);

	public abstract void onItemRemoved(int position);

	public abstract void onLimitReached(int position, String message);
}
