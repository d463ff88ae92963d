/*
 * Filters the polled outcome of the PK quit request. The first response and the later async
 * message both end by clearing the presenter's loading flag, with a toast for any code other than
 * 100.
 */
package unnamed;

import com.iflytek.fightsong.FightSongListActivity;
import com.iflytek.im.msg.AsyncResultMsg;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class PkQuitResultHandler implements PollingListener {
   private PkQuitTask owner;

   PkQuitResultHandler(PkQuitTask task) {
      this.owner = task;
   }

   public final void onEvent(Object result) {
	  AsyncResultMsg msg = (AsyncResultMsg)result;
      if(msg.getCode() != 100) {
         FaceUtils.showToast(msg.getMessage());
      }

      ((FightSongListActivity)this.owner.activity).fragment.adapter3.setLoading(false);
   }

   /**
    * Matches only a response whose code is 100; any other code first shows json.message as a
    * toast.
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

   /**
    * Every async message is accepted, so onEvent handles each one that arrives.
    */
   public final boolean matchesEvent(Object result) {
      return true;
   }

   public final void onResult(Object result, BaseResultJson json) {
      if(json.code != 100) {
         FaceUtils.showToast(json.clientForTip);
      }

      ((FightSongListActivity)this.owner.activity).fragment.adapter3.setLoading(false);
   }
}
