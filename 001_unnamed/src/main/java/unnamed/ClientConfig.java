package unnamed;

/**
 * Network settings of the OSS client: timeouts in milliseconds and the size of the request pool
 * (0 or less lets HttpClientHolder pick its default).
 */
public final class ClientConfig {
    int connectTimeout = 30000;
    int socketTimeout = 30000;
    int threadCount = 0;

    public ClientConfig() {
    }

    public final void setConnectionTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public final void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }
}
