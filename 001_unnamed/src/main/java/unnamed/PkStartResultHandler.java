/*
 * Filters the polled outcome of the PK start request. Whichever way the result arrives, the fight
 * song list screen is opened again.
 */
package unnamed;

import com.iflytek.fightsong.FightSongListActivity;
import com.iflytek.im.msg.AsyncResultMsg;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class PkStartResultHandler implements PollingListener {
   private PkStartTask owner;

   PkStartResultHandler(PkStartTask task) {
      this.owner = task;
   }

   /**
    * Every async message is accepted.
    */
   public final boolean matchesEvent(Object result) {
      return true;
   }

   public final void onEvent(Object result) {
      AsyncResultMsg msg = (AsyncResultMsg)result;
      // Codes other than 100 only add a toast; the list is opened anyway.
      if(msg.getCode() != 100) {
         FaceUtils.showToast(msg.getMessage());
      }

      FightSongListActivity.start(this.owner.activity, false);
   }

   /**
    * Only a code of 100 matches; any other code shows json.message first.
    */
   public final boolean matchesResult(Object result, BaseResultJson json) {
      if(json.code != 100) {
         FaceUtils.showToast(json.message);
      }

      return json != null && json.code == 100;
   }

   public final void onStart() {
   }

   public final void onError(BaseResultJson json) {
      FaceUtils.showToast(json.clientForTip);
   }

   public final void onResult(Object result, BaseResultJson json) {
      FightSongListActivity.start(this.owner.activity, false);
   }
}
