/*
 * Downloads an update package over HTTP on a background thread, saves it as app.apk under
 * Const.transientDir, and reports percent progress to the UI through the updater's handler. It
 * shares state with AppUpdater: the downloading flag is also a cancel switch that
 * DismissClickListener clears, and progress holds the last percent posted. After a complete
 * download, the archive's package name and signature set must match the installed app before an
 * install view intent is started. A mismatch deletes the file and is handled like any other
 * exception: a failure toast is posted. The progress dialog is dismissed after both a normal
 * finish and a caught exception.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;

import com.torbevo.kalaok.utils.Const;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

final class ApkDownloadTask implements Runnable {
    private AppUpdater updater;
    private String url;

    ApkDownloadTask(final AppUpdater appUpdater, final String url) {
        this.updater = appUpdater;
        this.url = url;
    }

    @Override
    public final void run() {
        try {
            final AppUpdater appUpdater = this.updater;
            final String url = this.url;
            // Set before connecting so the read loop runs. Clearing it from the UI thread stops
            // the loop at the next chunk and skips verification and install.
            updater.downloading = true;

            final URL downloadUrl = new URL(url);
            final HttpURLConnection conn = (HttpURLConnection) downloadUrl.openConnection();
            try {
            int responseCode = conn.getResponseCode();
            // Any status other than 200 skips the rest without writing a file or posting the
            // failure toast, and the flag is then reset below.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream input = conn.getInputStream();
                // Buffer of 8 KiB. A read may fill less than the whole buffer, so only count bytes
                // are written each time.
                byte[] data = new byte[8 * 1024];
                long total = 0;
                int count = 0;

                String savePath = Const.transientDir;
                File file = new File(savePath);
                if (!file.isDirectory()) {
                    file.mkdirs();
                }

                String saveFilePath = Const.transientDir + "app.apk";
                final File apkFile = new File(saveFilePath);

                if (!apkFile.exists()) {
                    apkFile.createNewFile();
                }

                // The stream truncates the file, so a leftover app.apk from an earlier attempt is
                // overwritten rather than appended to.
                FileOutputStream fos = new FileOutputStream(apkFile);

                //	获取总长度
                total = conn.getContentLength();

                try {
                //	读取数据
                count = input.read(data);

                updater.progress = 0;
                long downloadCount = 0;
                while (count != -1 && updater.downloading) {
                    fos.write(data, 0, count);
                    // A handler post happens only when the integer percent changes, so the UI gets
                    // at most about 101 posts. For example, with total 2,000,000 and full
                    // 8192-byte reads, 16,384 bytes is still 0% and 24,576 bytes becomes 1%. The
                    // multiplication is done in long, so it does not overflow.
                    downloadCount = downloadCount + count;
                    count = input.read(data);

                    //	更新进度
                    if (downloadCount * 100 / total != updater.progress) {
                        updater.progress = (int) (downloadCount * 100 / total);
                        updater.handler.post(new ProgressUpdater(updater));
                    }
                }
                } finally {
                    // The nested finally closes the output stream even if closing the input
                    // throws.
                    try {
                        input.close();
                    } finally {
                        fos.close();
                    }
                }

                // A cleared flag means a cancelled download: the partial file is left in place and
                // nothing is verified or installed.
                if (updater.downloading) {
                    // Throwing here reaches the outer catch, so a signature mismatch shows the
                    // same failure toast as a network error.
                    if (!hasInstalledAppSignature(apkFile)) {
                        apkFile.delete();
                        throw new IOException("package signature mismatch");
                    }
                    try {
                        Uri uri = Uri.fromFile(new File(apkFile.getPath()));
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        // Errors from starting the installer are only printed and do not show the
                        // failure toast.
                        updater.context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            } finally {
                // Runs on both success and exception, so the connection is always released before
                // the catch below.
                conn.disconnect();
            }

            //	下载完成
            updater.downloading = false;
        } catch (Exception e) {
            // Posted through the handler because the toast must be shown on the thread that
            // created the AppUpdater.
            updater.handler.post(new DownloadFailureRunnable(this));
        }

        updater.dialog.dismiss();
    }

    /**
     * Returns true only when the archive parses, names this app's own package, and has a non-empty
     * signature set equal to the installed one. The comparison uses HashSets, so order and
     * duplicates do not matter. Any missing package info gives false.
     */
    private boolean hasInstalledAppSignature(final File apkFile) {
        final PackageManager pm = updater.context.getPackageManager();
        final String packageName = updater.context.getPackageName();
        try {
            final PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            final PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !packageName.equals(archive.packageName)
                    || installed.signatures == null || archive.signatures == null
                    || archive.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
