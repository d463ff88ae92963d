/*
 * Handles the first reply of an AsyncRequestHelper request. A direct reply is posted to callback
 * on the UI thread. An async reply starts polling with an AsyncResultRequest for its reqID, then
 * waits in awaitFinish until polling ends.
 */
package unnamed;

import com.iflytek.req.factory.bean.AsyncReqResult;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class PollResponseListener
  implements ResponseCallback
{
  final AsyncRequestHelper helper;

  PollResponseListener(AsyncRequestHelper requestHelper)
  {
    this.helper = requestHelper;
  }

  @Override
  public final boolean isAlive()
  {
    return this.helper.activity.isFinishing();
  }

  @Override
  public final void onSuccess(Object responseEntity, BaseResultJson resultJson)
  {
    if (resultJson.async)
    {
      AsyncReqResult asyncResult = FastJson.parseObject(resultJson.body, AsyncReqResult.class);
      // Example: with pollInterval 3, pollCount 0 and expire 30, polls are 3000 ms apart and there
      // are 30 / 3 + 1 = 11 of them; a positive pollCount is used as it is.
      int pollIntervalMillis = 1000 * asyncResult.getPollInterval();
      int pollTimes;
      if (asyncResult.getPollCount() > 0)
        pollTimes = asyncResult.getPollCount();
      else
        pollTimes = asyncResult.getExpire() / asyncResult.getPollInterval() + 1;
      // The filter must be stored before the PollingRequest starts, because PollFilterCallback
      // reads it on every check and notification.
      this.helper.pollFilter = this.helper.createPollFilter(asyncResult);
      PollingRequest pollingRequest = new PollingRequest<>(AppUtils.resolveCall(new AsyncResultRequest(asyncResult.getReqID())), this.helper.getEntityClass(), pollIntervalMillis, pollTimes);
      pollingRequest.listener = new PollFilterCallback(this.helper);
      pollingRequest.start();
      pollingRequest.awaitFinish();
    }
    else if (this.helper.callback != null)
      this.helper.activity.runOnUiThread(new PollSuccessRunnable(this, resultJson));
  }

  @Override
  public final void onError(BaseResultJson resultJson)
  {
    this.helper.activity.runOnUiThread(new PollErrorRunnable(this, resultJson));
  }
}
