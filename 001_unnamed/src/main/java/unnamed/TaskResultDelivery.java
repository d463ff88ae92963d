/*
 * Passes the stored result to the owner task's onResult, then stops the owner runner's executor
 * and clears the field.
 */
package unnamed;

final class TaskResultDelivery implements Runnable {
    private TaskRunnable owner;
    private Object result;

    TaskResultDelivery(TaskRunnable owner, Object result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        this.owner.task.onResult(result);
        // Single-use executor: shut it down once the result is delivered
        OneShotTaskRunner runner = this.owner.runner;
        // Because the field is cleared, a later delivery skips the shutdown.
        if (runner.executor != null) {
            runner.executor.shutdownNow();
            runner.executor = null;
        }
    }
}
