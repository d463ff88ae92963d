/*
 * Handles the server reply after the preset songs are added, and the progress dialog is dismissed
 * on both paths. A reply code of 100 counts as success: the local preset table is cleared, then
 * the activity shows its empty hint, refreshes its title and schedules its delayed finish. Any
 * other code, or an error, shows the retry-later toast.
 */
package unnamed;

import com.iflytek.xmmusic.room.XMPreSetSongActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 预设歌曲的流程结束， 回调
 */
public final class PresetSongAddCallback implements ResponseCallback {
    private XMPreSetSongActivity activity;

    public PresetSongAddCallback(XMPreSetSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isAlive() {
        return activity.isFinishing();
    }

    @Override
    // 成功
    public final void onSuccess(Object rawResponse, BaseResultJson cachedResponse) {
        activity.dismissProgress();
        if (cachedResponse.code == 100) {
            FaceUtils.showToast("加入成功");
            //清空预设歌曲dao
            PresetSongDao.getInstance().deleteAll();
            XMPreSetSongActivity.showEmptyHint(activity);
            XMPreSetSongActivity.refreshTitle(activity);
            XMPreSetSongActivity.finishRefreshDelayed(activity);
        } else {
            FaceUtils.showToast(activity.getString(R.string.request_failed_try_later));
        }
    }

    @Override
    // 失败
    public final void onError(BaseResultJson parsedResponse) {
        FaceUtils.showToast(activity.getString(R.string.request_failed_try_later));
        activity.dismissProgress();
    }
}
