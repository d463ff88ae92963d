package unnamed;

/**
 * Outcome of one plain HTTP exchange: the status code (200 for a reply read from the cache, -1
 * when there was no network) and the reply body.
 */
public final class HttpResult<T> {
    public int code;
    public T body;

    public HttpResult() {
    }

    public final boolean isSuccess() {
        return code == 200;
    }
}
