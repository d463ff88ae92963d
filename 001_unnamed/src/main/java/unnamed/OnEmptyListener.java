package unnamed;

/**
 * Told when a list may have become empty, so it can reload.
 */
public interface OnEmptyListener {
	void onEmpty();
}
