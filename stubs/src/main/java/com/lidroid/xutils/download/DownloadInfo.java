/* Stand-in for the xUtils 2 sample app's DownloadInfo (not served): one download in progress. */
package com.lidroid.xutils.download;

public class DownloadInfo {
    final String downloadUrl;
    final String target;
    final boolean autoResume;
    volatile boolean cancelled;

    DownloadInfo(String downloadUrl, String target, boolean autoResume) {
        this.downloadUrl = downloadUrl;
        this.target = target;
        this.autoResume = autoResume;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
