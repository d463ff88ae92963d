package unnamed;

/**
 * Run by ScreenStateWatcher when the screen turns on.
 */
public interface ScreenOnAction {
    void onAction();
}
