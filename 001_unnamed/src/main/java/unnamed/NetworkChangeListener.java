package unnamed;

/**
 * Marks the stream failed and stops its player when the network goes away, so the next poll
 * after the network is back restarts playback.
 */
final class NetworkChangeListener {
    private StreamController controller;

    NetworkChangeListener(StreamController controller) {
        this.controller = controller;
    }

    public final void onNetworkUnavailable() {
        controller.failed = true;
        controller.stopPlayer();
    }
}
