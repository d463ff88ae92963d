/*
 * Runs a BackgroundTask's work on whatever thread executes this runnable, then posts the result
 * back through the handler as a ResultDelivery.
 */
package unnamed;

import android.os.Handler;

final class ResultPoster implements Runnable {
    private Handler handler;
    final BackgroundTask source;
    final TaskRunner owner;

    ResultPoster(TaskRunner taskRunner, BackgroundTask backgroundTask, Handler handler) {
        this.owner = taskRunner;
        this.source = backgroundTask;
        this.handler = handler;
    }

    public final void run() {
        Object result;
        // With a null task nothing is posted, so shutdown is never reached on this path.
        if(source != null) {
            result = this.source.doInBackground();
            this.handler.post(new ResultDelivery(this, result));
        }
    }
}
