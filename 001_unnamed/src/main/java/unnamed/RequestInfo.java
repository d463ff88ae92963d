package unnamed;

import android.content.Context;

/**
 * One HTTP request of the cached request path: where it goes, its parameters, and who hears the
 * response.
 */
public final class RequestInfo {
    public Context context;
    public String url;
    /** HTTP method name, "GET" or "POST". */
    public String method;
    public Params params;
    public int requestId;
    /** Set once the caller no longer wants the response. */
    public boolean cancelled;
    public Listener listener;

    /**
     * Request parameters; the cache key names the cached response of an equal request.
     */
    public interface Params {
        String getCacheKey();
    }

    /**
     * Receives the response of the request with the given id.
     */
    public interface Listener {
        /**
         * @return true when the listener handles the request itself and it must not be sent
         */
        boolean interceptRequest(String url, int requestId);

        boolean isNetworkAvailable();

        void onResponse(int requestId, HttpResult response);
    }
}
