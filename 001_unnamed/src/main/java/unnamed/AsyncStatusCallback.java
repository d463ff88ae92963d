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
  public final void onSuccess(Object paramObject, BaseResultJson paramBaseResultJson)
  {
    // Uses the same success codes as the polling path, so both routes report the same outcome.
    if (BaseOrderTask.isSuccessCode(paramBaseResultJson.code)) {
      this.owner.runOnUi(new PayResultNotifier(this.owner, paramBaseResultJson));
    } else {
      this.owner.runOnUi(new PayErrorNotifier(this.owner, paramBaseResultJson));
    }
  }
  
  @Override
  public final boolean isAlive()
  {
    // Drops the result once the activity is finishing.
    return this.owner.activity.isFinishing();
  }
  
  @Override
  public final void onError(BaseResultJson paramBaseResultJson)
  {
    this.owner.runOnUi(new PayErrorNotifier(this.owner, paramBaseResultJson));
  }
}
