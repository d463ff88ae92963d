/*
 * Holds process-wide objects shared by the request code: an HTTP client built on first use from
 * ClientConfig timeouts, a DocumentBuilderFactory made at class load, and a fixed thread pool
 * sized from config. Both lazy getters are synchronized, so concurrent first calls build only one
 * instance, and config changes after that first call have no effect on what was built.
 */
package unnamed;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.apache.OkApacheClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.client.HttpClient;

public final class HttpClientHolder {

    private static volatile HttpClient httpClient;

    private static DocumentBuilderFactory xmlFactory;

    private static ExecutorService executorService;

    static {
        xmlFactory = DocumentBuilderFactory.newInstance();
    }

    public static synchronized HttpClient getHttpClient() {
        if (httpClient == null) {
            final OkHttpClient client = new OkHttpClient();
            // Redirects, connection retries and the response cache are all turned off, so each
            // request is sent once exactly as given.
            client.setFollowRedirects(false);
            client.setRetryOnConnectionFailure(false);
            client.setCache(null);
            client.setFollowSslRedirects(false);
            // A config must exist by the first call here, since its timeouts are read without a
            // null check.
            final ClientConfig config = ConfigProvider.getClientConfig();
            final int connectTimeout = config.connectTimeout;
            final int soTimeout = config.socketTimeout;
            // Config values are taken as milliseconds; the socket timeout bounds both reads and
            // writes.
            client.setConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
            client.setReadTimeout(soTimeout, TimeUnit.MILLISECONDS);
            client.setWriteTimeout(soTimeout, TimeUnit.MILLISECONDS);
            client.setRetryOnConnectionFailure(false);
            httpClient = new OkApacheClient(client);
        }
        return httpClient;
    }

    public static DocumentBuilderFactory getXmlFactory() {
        return xmlFactory;
    }

    public static synchronized ExecutorService getExecutorService() {
        if (executorService == null) {
            // Falls back to six threads when there is no config or threadCount is zero or
            // negative; threadCount 3 gives a pool of 3.
            if (ConfigProvider.getClientConfig() != null && ConfigProvider.getClientConfig().threadCount > 0) {
                executorService = Executors.newFixedThreadPool(ConfigProvider.getClientConfig().threadCount);
            } else {
                executorService = Executors.newFixedThreadPool(6);
            }
        }
        return executorService;
    }
}
