/*
 * Builds and sends one multipart/form-data POST. Callers fill the two maps through addParam,
 * addField or addFile, then call upload (post only forwards to it). upload writes every text
 * field, then every file, each as a part opened by the boundary line, ends the body with the
 * closing boundary, and returns the reply bytes. The LinkedHashMaps keep insertion order, so parts
 * go out in the order they were added. The connection is disconnected in every case, whether
 * upload returns or throws.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A multipart/form-data upload: text fields and files, posted together to one URL.
 */
public final class MultipartRequest {
    /**
     * The server splits the body at each "--" + BOUNDARY line, so this text must not occur inside
     * any field value or file content.
     */
    private static final String BOUNDARY = "----KtvFormBoundary7MA4YWxkTrZu0gW";
    /**
     * Multipart framing uses CRLF line ends, both after each header and around each part.
     */
    private static final String LINE_END = "\r\n";
    /**
     * In milliseconds; the same value is used for both the connect timeout and the read timeout.
     */
    private static final int TIMEOUT = 30000;

    /**
     * Putting the same name twice replaces the earlier value, so only one part is sent for each
     * name.
     */
    private final Map<String, String> params = new LinkedHashMap<String, String>();
    private final Map<String, File> files = new LinkedHashMap<String, File>();

    public MultipartRequest() {
    }

    public final void addParam(String name, String value) {
        params.put(name, value);
    }

    public final void addField(String name, String value) {
        addParam(name, value);
    }

    public final void addFile(String name, File file) {
        files.put(name, file);
    }

    /**
     * Posts the fields, then the files, and returns the reply body; null when the server answers
     * with a status other than 200.
     */
    public final byte[] upload(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);

            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            try {
                // Each text part is the boundary line, the disposition header, the content type, a
                // blank line, the value and a CRLF. writeBytes keeps only the low byte of each
                // char, so it is used only for ASCII text. The value is encoded to UTF-8 on its
                // own, and a null value is sent as the text "null" through String.valueOf.
                for (Map.Entry<String, String> param : params.entrySet()) {
                    out.writeBytes("--" + BOUNDARY + LINE_END);
                    out.writeBytes("Content-Disposition: form-data; name=\"" + param.getKey() + "\""
                            + LINE_END);
                    out.writeBytes("Content-Type: text/plain; charset=UTF-8" + LINE_END);
                    out.writeBytes(LINE_END);
                    out.write(String.valueOf(param.getValue()).getBytes("UTF-8"));
                    out.writeBytes(LINE_END);
                }
                for (Map.Entry<String, File> file : files.entrySet()) {
                    out.writeBytes("--" + BOUNDARY + LINE_END);
                    // The file name may be non-ASCII, so this header is encoded to UTF-8 instead
                    // of going through writeBytes.
                    out.write(("Content-Disposition: form-data; name=\"" + file.getKey()
                            + "\"; filename=\"" + file.getValue().getName() + "\"" + LINE_END)
                            .getBytes("UTF-8"));
                    out.writeBytes("Content-Type: application/octet-stream" + LINE_END);
                    out.writeBytes(LINE_END);
                    // copy closes the FileInputStream once the file is streamed. A file that
                    // cannot be opened throws FileNotFoundException out of upload.
                    copy(new FileInputStream(file.getValue()), out);
                    out.writeBytes(LINE_END);
                }
                // The trailing "--" marks the end of the whole body.
                out.writeBytes("--" + BOUNDARY + "--" + LINE_END);
                out.flush();
            } finally {
                out.close();
            }

            // getResponseCode is called only after the body is complete. Any non-200 answer
            // returns null without reading the body, while IOExceptions reach the caller.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            copy(connection.getInputStream(), body);
            return body.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    public final byte[] post(String url) throws IOException {
        return upload(url);
    }

    /**
     * Always closes input, even when a read or write fails, but never closes output; the caller
     * owns that stream.
     */
    private static void copy(InputStream input, OutputStream output) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = input.read(buffer)) != -1) {
                output.write(buffer, 0, length);
            }
        } finally {
            input.close();
        }
    }
}
