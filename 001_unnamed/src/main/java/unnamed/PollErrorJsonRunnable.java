/*
 * Carries a polling error onto the UI thread and passes it to pollFilter.onError; it does nothing
 * if the filter is null by then.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class PollErrorJsonRunnable
  implements Runnable
{
  private PollFilterCallback owner;
  private BaseResultJson json;

  PollErrorJsonRunnable(PollFilterCallback filterCallback, BaseResultJson errorJson)
  {
    this.owner = filterCallback;
    this.json = errorJson;
  }

  @Override
  public final void run()
  {
    if (this.owner.helper.pollFilter != null)
      this.owner.helper.pollFilter.onError(this.json);
  }
}
