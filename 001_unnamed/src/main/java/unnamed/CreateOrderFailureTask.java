/*
 * Runs on the UI thread to pass a failed order result to the task's order listener, if one was
 * given.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class CreateOrderFailureTask implements Runnable {

    private CreateOrderTask task;
    private BaseResultJson json;

    CreateOrderFailureTask(CreateOrderTask task, BaseResultJson json) {
        this.task = task;
        this.json = json;
    }

    @Override
    public final void run() {
        if (task.orderListener != null)
            task.orderListener.onFailure(json);
    }
}
