package unnamed;

import com.iflytek.fightsong.FightSongListActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Drives the UI around the PK quit request. It shows a please-wait progress between start and
 * finish, and sets the presenter's loading flag afterwards.
 */
final class PkQuitCallback implements PollResultCallback {
   private PkQuitTask owner;

   PkQuitCallback(PkQuitTask task) {
      this.owner = task;
   }

   public final void onSuccess(Object result, BaseResultJson json) {
      ((FightSongListActivity)this.owner.activity).fragment.adapter3.setLoading(false);
   }

   public final void onStart() {
      this.owner.activity.showProgressById(R.string.progress_please_wait);
   }

   /**
    * On error the toast shows the server tip and loading is set to true, while success sets it to
    * false.
    */
   public final void onError(BaseResultJson json) {
      FaceUtils.showToast(json.clientForTip);
      ((FightSongListActivity)this.owner.activity).fragment.adapter3.setLoading(true);
   }

   public final void onFinish() {
      this.owner.activity.dismissProgress();
   }
}
