/*
 * Progress and outcome handling for the PK start request. It shows a please-wait progress between
 * start and finish and a server-tip toast on error, and it opens the fight song list again on
 * success.
 */
package unnamed;

import com.iflytek.fightsong.FightSongListActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class PkStartCallback implements PollResultCallback {
   private PkStartTask owner;

   PkStartCallback(PkStartTask task) {
      this.owner = task;
   }

   public final void onSuccess(Object result, BaseResultJson json) {
      FightSongListActivity.start(this.owner.activity, false);
   }

   public final void onStart() {
      this.owner.activity.showProgressById(R.string.progress_please_wait);
   }

   public final void onError(BaseResultJson json) {
      FaceUtils.showToast(json.clientForTip);
   }

   public final void onFinish() {
      this.owner.activity.dismissProgress();
   }
}
