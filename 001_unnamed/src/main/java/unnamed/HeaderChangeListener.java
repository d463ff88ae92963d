package unnamed;

/**
 * Told by a PullToRefreshListView when its pull-down header comes into view (a pull or a refresh
 * starts) and when it goes away again.
 */
public interface HeaderChangeListener {
    void onHeaderChanged(boolean showing);
}
