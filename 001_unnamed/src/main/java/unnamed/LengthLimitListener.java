package unnamed;

/**
 * Told by MaxLengthWatcher when the input has grown past its maximum length.
 */
public interface LengthLimitListener {
    void onLimitReached();
}
