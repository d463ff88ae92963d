/*
 * Direct-reply callback for a BaseOrderTask: success posts PayResultNotifier and error posts
 * PayErrorNotifier, both on the owner's UI thread, while start and finish do nothing.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class BaseOrderTaskCallback
  implements PollResultCallback
{
  private BaseOrderTask owner;
  
  BaseOrderTaskCallback(BaseOrderTask baseOrderTask)
  {
    this.owner = baseOrderTask;
  }
  
  @Override
  public final void onSuccess(Object result, BaseResultJson resultJson)
  {
    // No result code check happens here, unlike in the async-result callbacks.
    this.owner.runOnUi(new PayResultNotifier(this.owner, resultJson));
  }
  
  @Override
  public final void onStart()
  {
  }

  @Override
  public final void onError(BaseResultJson resultJson)
  {
    this.owner.runOnUi(new PayErrorNotifier(this.owner, resultJson));
  }

  @Override
  public final void onFinish()
  {
  }
}
