/*
 * On the UI thread, parses a direct reply's body into the helper's entityClass and passes it,
 * together with the envelope, to callback.onSuccess.
 */
package unnamed;

import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class PollSuccessRunnable
  implements Runnable
{
  private BaseResultJson json;
  private PollResponseListener responseListener;

  PollSuccessRunnable(PollResponseListener listener, BaseResultJson resultJson)
  {
    this.responseListener = listener;
    this.json = resultJson;
  }

  @Override
  public final void run()
  {
    // There is no null check on callback here; PollResponseListener posts this runnable only when
    // callback is non-null.
    this.responseListener.helper.callback.onSuccess(FastJson.parseObject(this.json.body, this.responseListener.helper.entityClass), this.json);
  }
}
