/*
 * Finishes a song switch started by SwitchSongClickListener, reaching its activity and host
 * through that listener's fields.
 */
package unnamed;

import android.app.Activity;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class SongLoadCallback implements ResponseCallback {
    private SwitchSongClickListener clickListener;

    SongLoadCallback(SwitchSongClickListener host) {
        this.clickListener = host;
    }

    @Override
    public final void onSuccess(Object data, BaseResultJson result) {
        // Progress is dismissed before listeners are notified with the activity; an error also
        // dismisses it and shows the server tip.
        this.clickListener.activity.dismissProgress();
        this.clickListener.host.notifyListeners((Activity)this.clickListener.activity);
    }

    @Override
    public final boolean isAlive() {
        return clickListener.activity == null || this.clickListener.activity.isFinishing();
    }

    @Override
    public final void onError(BaseResultJson result) {
        this.clickListener.activity.dismissProgress();
        FaceUtils.showToast(result.clientForTip);
    }
}
