/*
 * AsyncRequestHelper calls onStart in execute, onSuccess or onError for the first reply, and
 * onFinish after the background step.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public abstract interface PollResultCallback<T>
{
  public abstract void onSuccess(T result, BaseResultJson json);

  public abstract void onError(BaseResultJson json);

  public abstract void onFinish();

  public abstract void onStart();
}
