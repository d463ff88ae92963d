package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs one plain HTTP exchange for the cached request path and returns the status code with the
 * body text.
 */
public final class HttpExecutor {
    private static final int TIMEOUT = 15000;

    private HttpExecutor() {
    }

    /**
     * method is the HTTP method name, GET when null. The request parameters only name the cache
     * entry of the reply, so nothing of them is sent. The body is read for every status that
     * has one.
     */
    public static HttpResult execute(String url, RequestInfo.Params params, String method)
            throws IOException {
        HttpResult<String> result = new HttpResult<String>();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod(method == null ? "GET" : method);
            connection.setDoInput(true);
            result.code = connection.getResponseCode();
            InputStream input = result.code >= 400 ? connection.getErrorStream()
                    : connection.getInputStream();
            if (input != null) {
                try {
                    result.body = readText(input);
                } finally {
                    input.close();
                }
            }
        } finally {
            connection.disconnect();
        }
        return result;
    }

    private static String readText(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int length;
        while ((length = input.read(buffer)) != -1) {
            output.write(buffer, 0, length);
        }
        return new String(output.toByteArray(), "UTF-8");
    }
}
