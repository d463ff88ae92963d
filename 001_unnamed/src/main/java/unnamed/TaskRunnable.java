/*
 * Runs the task's background step on the worker thread and posts the result to the handler,
 * wrapped in a TaskResultDelivery. A null task does nothing.
 */
package unnamed;

import android.os.Handler;

final class TaskRunnable implements Runnable {
    final OneShotTaskRunner runner;
    final BackgroundTask task;
    private Handler handler;

    TaskRunnable(OneShotTaskRunner runner, BackgroundTask task, Handler handler) {
        this.runner = runner;
        this.task = task;
        this.handler = handler;
    }

    @Override
    public final void run() {
        if (task != null) {
            Object result = task.doInBackground();
            handler.post(new TaskResultDelivery(this, result));
        }
    }
}
