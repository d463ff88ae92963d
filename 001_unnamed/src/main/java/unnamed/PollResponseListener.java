package unnamed;

import com.iflytek.req.factory.bean.AsyncReqResult;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Handles the first response and either posts a direct result or starts polling by request ID.
 */
final class PollResponseListener
  implements ResponseCallback
{
  final AsyncRequestHelper helper;

  PollResponseListener(AsyncRequestHelper paramAsyncRequestHelper)
  {
    this.helper = paramAsyncRequestHelper;
  }

  @Override
  public final boolean isAlive()
  {
    return this.helper.activity.isFinishing();
  }

  @Override
  public final void onSuccess(Object paramObject, BaseResultJson paramBaseResultJson)
  {
    if (paramBaseResultJson.async)
    {
      AsyncReqResult localAsyncReqResult = FastJson.parseObject(paramBaseResultJson.body, AsyncReqResult.class);
      // The poll interval is in seconds and is converted to milliseconds, so 3 becomes 3000.
      int i = 1000 * localAsyncReqResult.getPollInterval();
      int j;
      // A positive pollCount is used as is. Otherwise the count is expire / interval + 1 with
      // integer division, so expire 30 and interval 3 give 11.
      if (localAsyncReqResult.getPollCount() > 0)
        j = localAsyncReqResult.getPollCount();
      else
        j = localAsyncReqResult.getExpire() / localAsyncReqResult.getPollInterval() + 1;
      // The filter is assigned before polling starts, so PollFilterCallback already sees it on the
      // first callback.
      this.helper.pollFilter = this.helper.createPollFilter(localAsyncReqResult);
      PollingRequest localPollingRequest = new PollingRequest<>(AppUtils.resolveCall(new AsyncResultRequest(localAsyncReqResult.getReqID())), this.helper.getEntityClass(), i, j);
      localPollingRequest.listener = new PollFilterCallback(this.helper);
      localPollingRequest.start();
      // Waits for polling to finish on this background thread instead of returning at once.
      localPollingRequest.awaitFinish();
    }
    else if (this.helper.callback != null)
      this.helper.activity.runOnUiThread(new PollSuccessRunnable(this, paramBaseResultJson));
  }

  @Override
  public final void onError(BaseResultJson paramBaseResultJson)
  {
    // The error is posted even when callback is null, because PollErrorRunnable checks for null
    // itself.
    this.helper.activity.runOnUiThread(new PollErrorRunnable(this, paramBaseResultJson));
  }
}
