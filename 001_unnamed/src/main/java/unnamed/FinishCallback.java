package unnamed;

/**
 * Told when the user chose to leave the room, so the room screen can close.
 */
public interface FinishCallback {
    void onFinish();
}
