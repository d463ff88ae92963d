/*
 * Declares a start and stop callback pair for implementers.
 */
package unnamed;

public interface ActionCallback {
	void onStart();

	void onStop();
}
