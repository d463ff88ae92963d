/*
 * Downloads the body of a URL as UTF-8 text with a GET request on a one-thread worker and hands it
 * to a callback. start wraps this fetcher in a FetchTask and submits it through a new
 * OneShotTaskRunner, together with a Handler bound to the main looper. The task then calls fetch
 * on the worker thread. fetch returns null for a malformed URL, a non-200 status or an I/O error,
 * and FetchTask's result step reports null as failure.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.concurrent.Executors;

public final class HttpTextFetcher {
    /**
     * Package-private so FetchTask can read the target URL and the callback directly.
     */
    String url;
    TextFetchCallback callback;

    public HttpTextFetcher(String url, TextFetchCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    public final void start() {
        // Each call makes its own runner; if that runner has no executor yet, a one-thread pool is
        // created for it here.
        OneShotTaskRunner runner = new OneShotTaskRunner<>();
        FetchTask task = new FetchTask(this);
        // The handler is tied to the main looper so TaskRunnable can post the result back to the
        // UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        if (runner.executor == null) {
            runner.executor = Executors.newFixedThreadPool(1);
        }
        runner.executor.submit(new TaskRunnable(runner, task, handler));
    }

    String fetch(String targetUrl) {
        URL url = null;
        String content = null;

        try {
            url = new URL(targetUrl);
        } catch (MalformedURLException exception) {
            exception.printStackTrace();
        }
        if (url != null) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) url.openConnection();
                // Connecting and reading each get 3000 ms, so a stalled host fails after about
                // three seconds per phase.
                connection.setConnectTimeout(3000);
                connection.setReadTimeout(3000);
                connection.setRequestMethod("GET");
                connection.setDoInput(true);

                int responseCode = connection.getResponseCode();
                // Only status 200 reads the body; a redirect or error status leaves content null.
                if (responseCode == 200) {
                    InputStream input = connection.getInputStream();
                    try {
                        content = readStream(input);
                    } finally {
                        input.close();
                    }
                }
            } catch (ProtocolException exception) {
                exception.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Disconnects on both success and failure; connection stays null only if
                // openConnection itself threw.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return content;
    }


    /**
     * Collects the whole stream in 1024-byte chunks before decoding once as UTF-8, so a multi-byte
     * character split across two chunks still decodes correctly; a read failure returns null.
     */
    private static String readStream(InputStream input) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        String outStr = null;
        byte[] buffer = new byte[1024];
        int len;
        try {
            while ((len = input.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }
            byte[] outBytes = output.toByteArray();
            outStr = new String(outBytes, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outStr;
    }
}
