/*
 * Wipes the app's locally stored data as one background job: doInBackground clears the
 * "remember_table" preferences, deletes each cache directory tree, then empties the image loader's
 * disk and memory caches, the string cache and, when it exists, the disk image cache. onResult
 * only dismisses the settings screen's progress dialog, and the returned TRUE is not read there.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.SettingActivity;
import com.torbevo.kalaok.utils.Const;

import java.io.File;

public final class ClearCacheTask implements BackgroundTask {
    private SettingActivity activity;

    public ClearCacheTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object doInBackground() {
        // commit writes synchronously, so the preference file is already empty before any
        // directory is deleted.
        activity.getSharedPreferences("remember_table", 0).edit().clear().commit();

        File cacheSpeech = new File(Const.cacheDirPath() + "/writeCacheSpeech/");
        DateUtils.deleteRecursive(cacheSpeech);
        DateUtils.deleteRecursive((new File(Const.cachePicDir)));
        DateUtils.deleteRecursive((new File(Const.transientDir)));
        DateUtils.deleteRecursive((new File(Const.ktvPicDir)));
        DateUtils.deleteRecursive((new File(Const.audioDir)));
        DateUtils.deleteRecursive((new File(Const.downloadCacheSpeechDir)));
        DateUtils.deleteRecursive((new File(Const.lyricDir)));
        DateUtils.deleteRecursive((new File(Const.ctmMvDir)));
        DateUtils.deleteRecursive((new File(Const.faceTempDir)));

        // The image loader's caches are cleared on disk and in memory, so images from the deleted
        // folders are not shown again from memory.
        ImageLoaderHelper imageHelper = ImageLoaderHelper.getInstance();
        imageHelper.imageLoader.clearDiskCache();
        imageHelper.imageLoader.clearMemoryCache();
        StringCache.clear(activity.getApplicationContext());

        // getInstance is checked first because it can return null, for example when that cache was
        // never created.
        if (DiskImageCache.getInstance() != null) {
            DiskImageCache.getInstance().clear();
        }
        return Boolean.TRUE;
    }

    @Override
    public final void onResult(Object result) {
        SettingActivity.getProgressDialog(activity).dismiss();
    }
}
