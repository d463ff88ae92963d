package unnamed;

/**
 * Switches a playback screen in or out of full screen.
 */
public interface FullScreenListener {
    void setFullScreen(boolean fullScreen);
}
