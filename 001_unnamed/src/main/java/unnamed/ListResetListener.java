package unnamed;

/**
 * Asked to drop the items of a list before a fresh first page is shown.
 */
public interface ListResetListener {
    void onClear();
}
