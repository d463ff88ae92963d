package unnamed;

import com.iflytek.im.msg.AsyncResultMsg;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Forwards polling callbacks to whatever pollFilter the helper holds at call time, with every
 * notification moved to the UI thread.
 */
final class PollFilterCallback
  implements PollingListener<BaseResultJson, AsyncResultMsg>
{
  final AsyncRequestHelper helper;

  PollFilterCallback(AsyncRequestHelper paramAsyncRequestHelper)
  {
    this.helper = paramAsyncRequestHelper;
  }

  @Override
  public final boolean matchesEvent(AsyncResultMsg paramAsyncResultMsg)
  {
    // With no filter set, no event matches.
    return this.helper.pollFilter != null ? this.helper.pollFilter.matchesEvent(paramAsyncResultMsg) : false;
  }

  @Override
  public final boolean matchesResult(BaseResultJson paramBaseResultJson1, BaseResultJson paramBaseResultJson2)
  {
    // No null check here, since pollFilter is assigned before polling starts.
    return this.helper.pollFilter.matchesResult(paramBaseResultJson1, paramBaseResultJson2);
  }

  @Override
  public final void onEvent(AsyncResultMsg paramAsyncResultMsg)
  {
    // Each notification is posted to the UI thread, and the runnable checks pollFilter again when
    // it runs.
    this.helper.activity.runOnUiThread(new PollMsgRunnable(this, paramAsyncResultMsg));
  }

  @Override
  public final void onResult(BaseResultJson paramBaseResultJson1, BaseResultJson paramBaseResultJson2)
  {
    this.helper.activity.runOnUiThread(new PollJsonRunnable(this, paramBaseResultJson1, paramBaseResultJson2));
  }

  @Override
  public final void onStart()
  {
    this.helper.activity.runOnUiThread(new PollEndRunnable(this));
  }

  @Override
  public final void onError(BaseResultJson paramBaseResultJson)
  {
    this.helper.activity.runOnUiThread(new PollErrorJsonRunnable(this, paramBaseResultJson));
  }
}
