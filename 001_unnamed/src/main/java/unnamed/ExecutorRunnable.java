/*
 * Runnable that runs an ExecutorTaskCallback on the executor thread; a null callback makes run do
 * nothing.
 */
package unnamed;

public final class ExecutorRunnable implements Runnable {
    private final ExecutorTaskCallback callback;

    public ExecutorRunnable(ExecutorHolder holder, ExecutorTaskCallback task) {
        callback = task;
    }

    @Override
    public final void run() {
        if (callback != null) {
            callback.execute();
        }
    }
}
