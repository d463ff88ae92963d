package unnamed;

/**
 * Asked for the next page once a list has been scrolled to its end.
 */
public interface Refreshable {
    void onLoadMore();
}
