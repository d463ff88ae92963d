package unnamed;

/**
 * A hosted page that may take the host activity's key presses first.
 */
public interface BackKeyHandler {
    /**
     * @return true when the key was consumed, false to let the activity handle it
     */
    boolean handleBackKey(int keyCode);
}
