package unnamed;

import com.iflytek.xmmusic.activitys.KtvApplication;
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
        activity.getSharedPreferences("remember_table", 0).edit().clear().commit();

        File cacheSpeech = new File(KtvApplication.getInstance()
                .getExternalCacheDir().getAbsolutePath() + "/writeCacheSpeech/");
        DateUtils.deleteRecursive(cacheSpeech);
        DateUtils.deleteRecursive((new File(Const.CACHE_DIR)));
        DateUtils.deleteRecursive((new File(Const.TEMP_DIR)));
        DateUtils.deleteRecursive((new File(Const.IMAGE_DIR)));
        DateUtils.deleteRecursive((new File(Const.AUDIO_DIR)));
        DateUtils.deleteRecursive((new File(Const.RECORD_DIR)));
        DateUtils.deleteRecursive((new File(Const.LYRIC_DIR)));
        DateUtils.deleteRecursive((new File(Const.VIDEO_DIR)));
        DateUtils.deleteRecursive((new File(Const.LOG_DIR)));

        ImageLoaderHelper imageHelper = ImageLoaderHelper.getInstance();
        imageHelper.imageLoader.clearDiskCache();
        imageHelper.imageLoader.clearMemoryCache();
        StringCache.clear(activity.getApplicationContext());

        if (DiskImageCache.getInstance() != null) {
            DiskImageCache.getInstance().clear();
        }
        return Boolean.TRUE;
    }

    @Override
    public final void onPostExecute(Object result) {
        SettingActivity.getProgressDialog(activity).dismiss();
    }
}
