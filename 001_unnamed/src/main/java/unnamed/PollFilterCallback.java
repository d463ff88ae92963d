/*
 * Connects PollingRequest to the helper's current pollFilter. The two match checks run directly on
 * the calling thread. Each notification is posted to the activity's UI thread inside a runnable,
 * and that runnable reads pollFilter again when it runs.
 */
package unnamed;

import com.iflytek.im.msg.AsyncResultMsg;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class PollFilterCallback
  implements PollingListener<BaseResultJson, AsyncResultMsg>
{
  final AsyncRequestHelper helper;

  PollFilterCallback(AsyncRequestHelper requestHelper)
  {
    this.helper = requestHelper;
  }

  @Override
  public final boolean matchesEvent(AsyncResultMsg message)
  {
    // With no filter set, no event is accepted.
    return this.helper.pollFilter != null ? this.helper.pollFilter.matchesEvent(message) : false;
  }

  @Override
  public final boolean matchesResult(BaseResultJson result, BaseResultJson resultJson)
  {
    // Relies on pollFilter, which PollResponseListener assigns before it starts the
    // PollingRequest.
    return this.helper.pollFilter.matchesResult(result, resultJson);
  }

  @Override
  public final void onEvent(AsyncResultMsg message)
  {
    this.helper.activity.runOnUiThread(new PollMsgRunnable(this, message));
  }

  @Override
  public final void onResult(BaseResultJson result, BaseResultJson resultJson)
  {
    this.helper.activity.runOnUiThread(new PollJsonRunnable(this, result, resultJson));
  }

  @Override
  public final void onStart()
  {
    this.helper.activity.runOnUiThread(new PollEndRunnable(this));
  }

  @Override
  public final void onError(BaseResultJson error)
  {
    this.helper.activity.runOnUiThread(new PollErrorJsonRunnable(this, error));
  }
}
