/*
 * Runs on the UI thread to call pollFilter.onStart, and skips the call when no filter is set.
 */
package unnamed;

final class PollEndRunnable
  implements Runnable
{
  private PollFilterCallback owner;

  PollEndRunnable(PollFilterCallback filterCallback)
  {
    this.owner = filterCallback;
  }

  @Override
  public final void run()
  {
    if (this.owner.helper.pollFilter != null)
      this.owner.helper.pollFilter.onStart();
  }
}
