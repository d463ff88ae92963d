package unnamed;

/**
 * Asked to try again after playback or loading failed.
 */
public interface RetryListener {
    void onRetry();
}
