/*
 * Delivers an AsyncResultMsg from polling to pollFilter.onEvent on the UI thread; a null filter
 * drops the message.
 */
package unnamed;

import com.iflytek.im.msg.AsyncResultMsg;

final class PollMsgRunnable
  implements Runnable
{
  private PollFilterCallback owner;
  private AsyncResultMsg msg;

  PollMsgRunnable(PollFilterCallback callback, AsyncResultMsg resultMsg)
  {
    this.owner = callback;
    this.msg = resultMsg;
  }

  @Override
  public final void run()
  {
    if (this.owner.helper.pollFilter != null)
      this.owner.helper.pollFilter.onEvent(this.msg);
  }
}
