package unnamed;

/**
 * Told by BaseListAdapter2 whenever its items were set, added or removed.
 */
public interface DataChangeListener {
    void onDataChanged();
}
