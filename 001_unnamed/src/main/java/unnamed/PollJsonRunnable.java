package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class PollJsonRunnable
  implements Runnable
{
  private PollFilterCallback owner;
  private BaseResultJson firstJson;
  private BaseResultJson result;

  PollJsonRunnable(PollFilterCallback paramPollFilterCallback, BaseResultJson paramBaseResultJson1, BaseResultJson paramBaseResultJson2)
  {
    this.owner = paramPollFilterCallback;
    this.firstJson = paramBaseResultJson1;
    this.result = paramBaseResultJson2;
  }

  @Override
  public final void run()
  {
    // Both results are passed in the same order onResult received them, and nothing happens
    // without a filter.
    if (this.owner.helper.pollFilter != null)
      this.owner.helper.pollFilter.onResult(this.firstJson, this.result);
  }
}
