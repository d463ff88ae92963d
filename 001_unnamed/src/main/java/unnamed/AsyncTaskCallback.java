/*
 * Does the background half of AsyncRequestHelper.execute: it runs the request through a
 * PollResponseListener, then reports finish to the helper's callback.
 */
package unnamed;

final class AsyncTaskCallback
  implements BackgroundTask
{
  private AsyncRequestHelper helper;

  AsyncTaskCallback(AsyncRequestHelper requestHelper)
  {
    this.helper = requestHelper;
  }

  @Override
  public final Object doInBackground()
  {
    // A new request is built on each run, and any polling the listener starts is awaited inside
    // this call.
    this.helper.createRequest().executeSync(new PollResponseListener(this.helper));
    return null;
  }

  @Override
  public final void onResult(Object result)
  {
    if (this.helper.callback != null)
      this.helper.callback.onFinish();
  }
}
