/*
 * Stand-in for the Aliyun OSS 1.x SDK's BaseObject (not served): an object of a bucket, kept in a
 * folder on this device ("oss" in java.io.tmpdir, the app's cache folder on Android) instead of
 * the cloud. The object's URL is the URL of its file there.
 * C is the type of the bucket's settings, an app class the stand-in cannot name.
 */
package com.alibaba.sdk.android.oss.storage;

import android.net.Uri;

import com.alibaba.sdk.android.oss.model.OSSException;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class BaseObject<C> {
    private static final File FOLDER = new File(System.getProperty("java.io.tmpdir"), "oss");
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    /** The object's key. */
    protected String objectKey;
    /** The bucket's settings. */
    protected C bucket;
    /** Runs the object's transfers off the caller's thread. */
    protected Executor executor = EXECUTOR;

    protected BaseObject(C bucket, String key) {
        this.bucket = bucket;
        this.objectKey = key;
    }

    /** Copies the file at filePath into the folder, under the object's key. */
    public void store(String filePath) throws OSSException {
        File target = getFile();
        target.getParentFile().mkdirs();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(filePath);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            throw new OSSException(e);
        } finally {
            close(in);
            close(out);
        }
    }

    public String getObjectUrl() {
        return Uri.fromFile(getFile()).toString();
    }

    private File getFile() {
        return new File(FOLDER, objectKey);
    }

    private static void close(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // Nothing left to do with the stream.
            }
        }
    }
}
