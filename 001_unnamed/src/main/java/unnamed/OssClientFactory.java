package unnamed;

/**
 * Hands out the one OssClient of the app.
 */
final class OssClientFactory {
    private static OssClient client;

    private OssClientFactory() {
    }

    public static synchronized OssClient create() {
        if (client == null) {
            client = new OssClient();
        }
        return client;
    }
}
