package unnamed;

/**
 * Run by ScreenLockWatcher when the screen is unlocked.
 */
public interface ScreenUnlockAction {
    void onAction();
}
