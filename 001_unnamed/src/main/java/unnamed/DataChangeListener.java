package unnamed;

/**
 * Told by ListItemAdapter whenever its items were set, added or removed.
 */
public interface DataChangeListener {
    void onDataChanged();
}
