package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Face pictures of chat text: loaded from files as face-sized drawables, and downloaded into
 * files. The shared instance keeps the drawables it loaded by path.
 */
public final class FaceCache {

    /** Created by the first chat text that needs a face. */
    public static FaceCache instance;

    private final Map<String, Drawable> drawables = new HashMap<String, Drawable>();

    public FaceCache() {
    }

    /**
     * The face picture at the path as a face-sized drawable, or null when it cannot be read.
     */
    public static Drawable loadBitmap(String path) {
        FaceCache cache = instance;
        if (cache != null) {
            synchronized (cache.drawables) {
                Drawable cached = cache.drawables.get(path);
                if (cached != null) {
                    return cached;
                }
            }
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        Drawable drawable = FaceUtils.createFaceDrawable(bitmap);
        if (cache != null) {
            synchronized (cache.drawables) {
                cache.drawables.put(path, drawable);
            }
        }
        return drawable;
    }

    /**
     * Writes the URL's content to the file, creating its directory; a failed download leaves no
     * file behind.
     *
     * @return true when the whole file was written
     */
    static boolean downloadFile(String url, File target) {
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        boolean done = false;
        try {
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            in = connection.getInputStream();
            out = new FileOutputStream(target);
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            done = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
            closeQuietly(out);
            if (connection != null) {
                connection.disconnect();
            }
            if (!done) {
                target.delete();
            }
        }
        return done;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
