/*
 * Starts a PK with one song asynchronously. The request is built from a SelectSongRequestFactory
 * for the song id, while PkStartCallback and PkStartResultHandler handle progress and the polled
 * result.
 */
package unnamed;

import com.iflytek.im.msg.AsyncResultMsg;
import com.iflytek.req.factory.bean.AsyncReqResult;
import com.iflytek.req.factory.bean.CommonAsyncEmptyRes;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class PkStartTask extends AsyncRequestHelper<CommonAsyncEmptyRes> {
   private String songId;

   public PkStartTask(BaseFragmentActivity baseFragmentActivity, String string) {
      super(baseFragmentActivity, CommonAsyncEmptyRes.class);
      this.songId = string;
      // The constructor only shows the confirmation dialog. execute runs later from
      // PkStartCancelListener, which is why songId is assigned before this line.
      KtvHelper.showDialogFull(baseFragmentActivity, "确认发起斗歌？", null, "确定", "取消", new PkStartCancelListener(this), null);
   }

   protected final PollResultCallback<CommonAsyncEmptyRes> createCallback() {
      return new PkStartCallback(this);
   }

   protected final ApiRequest<BaseResultJson> createRequest() {
      return AppUtils.resolveCall(new SelectSongRequestFactory(this.songId));
   }

   protected final PollingListener<BaseResultJson, AsyncResultMsg> createPollFilter(AsyncReqResult result) {
      return new PkStartResultHandler(this);
   }
}
