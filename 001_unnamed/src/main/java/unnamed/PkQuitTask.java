/*
 * Runs the asynchronous quit of one arena from the fight song list screen. The request comes from
 * an ArenaPkRequestFactory for the arena number, and PkQuitCallback handles progress and errors.
 * PkQuitResultHandler filters the polled result.
 */
package unnamed;

import com.iflytek.fightsong.FightSongListActivity;
import com.iflytek.im.msg.AsyncResultMsg;
import com.iflytek.req.factory.bean.AsyncReqResult;
import com.iflytek.req.factory.bean.CommonAsyncEmptyRes;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class PkQuitTask extends AsyncRequestHelper<CommonAsyncEmptyRes> {
   private String arenaNo;

   /**
    * Taking a FightSongListActivity lets the callbacks cast the activity back to reach its
    * presenter.
    */
   public PkQuitTask(FightSongListActivity fightSongListActivity, String arenaNo) {
      super(fightSongListActivity, CommonAsyncEmptyRes.class);
      this.arenaNo = arenaNo;
   }

   protected final PollResultCallback<CommonAsyncEmptyRes> createCallback() {
      return new PkQuitCallback(this);
   }

   protected final ApiRequest<BaseResultJson> createRequest() {
      return AppUtils.resolveCall(new ArenaPkRequestFactory(this.arenaNo));
   }

   protected final PollingListener<BaseResultJson, AsyncResultMsg> createPollFilter(AsyncReqResult result) {
      return new PkQuitResultHandler(this);
   }
}
