package unnamed;

/**
 * Actions of the copy/delete menu of a chat message; the menu dialog is passed so it can be
 * closed.
 */
public interface MenuCallback {
    void onCopy(BaseCenterDialog dialog);

    void onDelete(BaseCenterDialog dialog);
}
