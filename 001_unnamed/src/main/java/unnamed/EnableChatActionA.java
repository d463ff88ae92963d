package unnamed;

/**
 * Run by ScreenStateWatcher when the screen turns on.
 */
public interface EnableChatActionA {
    void onAction();
}
