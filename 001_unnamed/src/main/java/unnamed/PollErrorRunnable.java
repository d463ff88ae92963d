/*
 * Delivers an error from the first request to the helper's callback on the UI thread; on this path
 * the null check on callback is done here, not by the sender.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class PollErrorRunnable
  implements Runnable
{
  private BaseResultJson json;
  private PollResponseListener responseListener;

  PollErrorRunnable(PollResponseListener listener, BaseResultJson error)
  {
    this.responseListener = listener;
    this.json = error;
  }

  @Override
  public final void run()
  {
    if (this.responseListener.helper.callback != null)
      this.responseListener.helper.callback.onError(this.json);
  }
}
