/*
 * Hands a pair of poll results to pollFilter.onResult on the UI thread, in the same argument order
 * that PollFilterCallback.onResult received them.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class PollJsonRunnable
  implements Runnable
{
  private PollFilterCallback owner;
  private BaseResultJson firstJson;
  private BaseResultJson result;

  PollJsonRunnable(PollFilterCallback filterCallback, BaseResultJson pollResult, BaseResultJson resultJson)
  {
    this.owner = filterCallback;
    this.firstJson = pollResult;
    this.result = resultJson;
  }

  @Override
  public final void run()
  {
    // The filter is read at run time, and a null filter drops the result.
    if (this.owner.helper.pollFilter != null)
      this.owner.helper.pollFilter.onResult(this.firstJson, this.result);
  }
}
