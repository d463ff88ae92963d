/*
 * Stand-in for the xUtils 2 sample app's DownloadManager (not served): a small working download
 * manager on HttpURLConnection. It keeps the downloads in progress in memory; each one writes to
 * its target file on a background thread and reports on the main thread. With autoResume, a
 * download whose target file already holds data asks only for the rest. A stopped download is over
 * (it leaves the list like a removed one) and reports nothing more.
 */
package com.lidroid.xutils.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager {
    /** Least time between two progress reports, in milliseconds. */
    private static final long LOADING_INTERVAL = 300;

    /** Callers add, stop and read downloads from more than one thread. */
    private final List<DownloadInfo> downloadInfoList = new CopyOnWriteArrayList<DownloadInfo>();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler handler = new Handler(Looper.getMainLooper());

    DownloadManager() {
    }

    /** Downloads url into the file target; fileName and autoRename are not used here. */
    public void addNewDownload(String url, String fileName, String target, boolean autoResume,
            boolean autoRename, final RequestCallBack<File> callback) throws DbException {
        final DownloadInfo info = new DownloadInfo(url, target, autoResume);
        downloadInfoList.add(info);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(info, callback);
            }
        });
    }

    public List<DownloadInfo> getDownloadInfoList() {
        return downloadInfoList;
    }

    public void stopDownload(DownloadInfo info) throws DbException {
        removeDownload(info);
    }

    public void removeDownload(DownloadInfo info) throws DbException {
        if (downloadInfoList.remove(info)) {
            info.cancelled = true;
        }
    }

    public void stopAllDownload() throws DbException {
        for (DownloadInfo info : downloadInfoList) {
            info.cancelled = true;
        }
        downloadInfoList.clear();
    }

    private void download(DownloadInfo info, RequestCallBack<File> callback) {
        File file = new File(info.target);
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(info.downloadUrl).openConnection();
            long current = info.autoResume && file.exists() ? file.length() : 0;
            if (current > 0) {
                connection.setRequestProperty("Range", "bytes=" + current + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new HttpException(code + " " + connection.getResponseMessage());
            }
            if (code == HttpURLConnection.HTTP_OK) {
                // The whole file comes again.
                current = 0;
            }
            long length = connection.getContentLength();
            long total = length < 0 ? -1 : current + length;
            in = connection.getInputStream();
            out = new FileOutputStream(file, current > 0);
            byte[] buffer = new byte[8192];
            long lastReport = 0;
            int count;
            while ((count = in.read(buffer)) != -1) {
                if (info.cancelled) {
                    return;
                }
                out.write(buffer, 0, count);
                current += count;
                long now = SystemClock.uptimeMillis();
                if (now - lastReport >= LOADING_INTERVAL) {
                    lastReport = now;
                    postLoading(info, callback, total, current);
                }
            }
            out.close();
            postLoading(info, callback, total, current);
            postSuccess(info, callback, file);
        } catch (IOException e) {
            postFailure(info, callback, new HttpException(e));
        } catch (HttpException e) {
            postFailure(info, callback, e);
        } finally {
            close(in);
            close(out);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void postLoading(final DownloadInfo info, final RequestCallBack<File> callback,
            final long total, final long current) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!info.cancelled) {
                    callback.onLoading(total, current, false);
                }
            }
        });
    }

    private void postSuccess(final DownloadInfo info, final RequestCallBack<File> callback,
            final File file) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!info.cancelled) {
                    callback.onSuccess(new ResponseInfo<File>(null, file, false));
                }
            }
        });
    }

    private void postFailure(final DownloadInfo info, final RequestCallBack<File> callback,
            final HttpException error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!info.cancelled) {
                    callback.onFailure(error, error.getMessage());
                }
            }
        });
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
