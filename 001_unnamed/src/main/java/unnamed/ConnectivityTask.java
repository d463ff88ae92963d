package unnamed;

/**
 * Run when the network comes back while the app is in the background: the shared network monitor
 * reads the active network again, so its cached state is current before anything reconnects.
 */
final class ConnectivityTask {

    ConnectivityTask() {
        NetworkMonitor.getInstance().isConnected();
    }
}
