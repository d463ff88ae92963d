package unnamed;

/**
 * Called when the system closes its dialogs because the home key (or recent apps, lock, assist)
 * was pressed.
 */
public interface HomeKeyListener {
    void onHomeKey();
}
