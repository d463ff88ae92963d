package unnamed;

/**
 * Turns a request factory into the API request it describes.
 */
public final class RequestWrapper {

    private RequestWrapper() {
    }

    /**
     * Each call builds a new request from the factory's current state.
     */
    public static <T> ApiRequest<T> wrap(RequestFactory<T> factory) {
        return factory.ensureParams();
    }
}
