/*
 * Stand-in for the xUtils 2 sample app's DownloadService (not served): holds the one
 * DownloadManager.
 */
package com.lidroid.xutils.download;

import android.content.Context;

public class DownloadService {
    private static DownloadManager downloadManager;

    public static synchronized DownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            downloadManager = new DownloadManager();
        }
        return downloadManager;
    }
}
