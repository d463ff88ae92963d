package unnamed;

/**
 * Told when a list starts and stops loading its data.
 */
public interface LoadingStateListener {
    void showLoading();

    void hideLoading();
}
