package unnamed;

/**
 * Action run when a slide gesture on the room chat page completes.
 */
interface ChatMenuAction {
    void onAction();
}
