package unnamed;

import android.os.Handler;

final class TaskRunnable implements Runnable {
    final TaskRunner2 runner;
    final BackgroundTask task;
    private Handler handler;

    TaskRunnable(TaskRunner2 runner, BackgroundTask task, Handler handler) {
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
