package unnamed;

/**
 * Told by a paged loader whether more pages can follow the one just loaded.
 */
public interface FragmentListener {
    void onNoMore();

    void onHasMore();
}
