/*
 * Handles the reply to the follow-up async-result query: success codes post PayResultNotifier, and
 * other codes or errors post PayErrorNotifier on the owner's UI thread.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class AsyncStatusCallback
  implements ResponseCallback
{
  private BaseOrderTask owner;
  
  AsyncStatusCallback(BaseOrderTask owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onSuccess(Object data, BaseResultJson json)
  {
    if (BaseOrderTask.isSuccessCode(json.code)) {
      this.owner.runOnUi(new PayResultNotifier(this.owner, json));
    } else {
      this.owner.runOnUi(new PayErrorNotifier(this.owner, json));
    }
  }
  
  @Override
  public final boolean isAlive()
  {
    // Answers with the owner activity's isFinishing() flag.
    return this.owner.activity.isFinishing();
  }
  
  @Override
  public final void onError(BaseResultJson json)
  {
    this.owner.runOnUi(new PayErrorNotifier(this.owner, json));
  }
}
