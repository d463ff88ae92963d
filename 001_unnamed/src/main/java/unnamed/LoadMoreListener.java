package unnamed;

/**
 * Asked to load the next page once the list has been scrolled to its end.
 */
public interface LoadMoreListener {
    void reload();
}
