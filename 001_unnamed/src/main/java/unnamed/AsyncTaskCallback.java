package unnamed;

/**
 * Runs the request off the UI thread and calls onFinish once that work returns.
 */
final class AsyncTaskCallback
  implements BackgroundTask
{
  private AsyncRequestHelper helper;

  AsyncTaskCallback(AsyncRequestHelper paramAsyncRequestHelper)
  {
    this.helper = paramAsyncRequestHelper;
  }

  @Override
  public final Object doInBackground()
  {
    // The outcome goes to PollResponseListener, so nothing useful is returned here.
    this.helper.createRequest().executeSync(new PollResponseListener(this.helper));
    return null;
  }

  @Override
  public final void onResult(Object paramObject)
  {
    if (this.helper.callback != null)
      this.helper.callback.onFinish();
  }
}
