package unnamed;

/**
 * Hears the chat connection's state from AppComponent.
 */
interface ChatListener {
    /**
     * @param connected true once the connection is up and signed in
     * @param code      the server's answer to the sign-in; 101 means the session is no longer valid
     */
    void onStateChanged(boolean connected, int code);

    /**
     * A connection attempt has started and its answer is pending.
     */
    void onWaiting();
}
