/*
 * Runs on the handler's thread: it hands the background result to the task and then shuts down the
 * TaskRunner.
 */
package unnamed;

final class ResultDelivery implements Runnable
{
    private ResultPoster parent;
    private Object result;

    ResultDelivery(ResultPoster resultPoster, Object result)
    {
        this.parent = resultPoster;
        this.result = result;
    }

    public final void run()
    {
        this.parent.source.onResult(this.result);
        this.parent.owner.shutdown();
    }
}
