/*
 * Receives the name of an item picked from a grid.
 */
package unnamed;

public interface ItemSelectListener {
	void onClick(String itemName);
}
