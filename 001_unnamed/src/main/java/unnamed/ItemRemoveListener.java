package unnamed;

/**
 * Asked to remove a list row; extra carries what the removal needs (the request to send).
 */
public interface ItemRemoveListener {
    void onItemRemove(ListItem item, Object extra);
}
