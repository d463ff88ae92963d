/*
 * Handles the fetched result of an asynchronous order request, routing it to the order task's
 * success or failure runnable on the UI thread.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class OrderQueryCallback implements ResponseCallback {
    private CreateOrderTask task;

    OrderQueryCallback(CreateOrderTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object result, BaseResultJson resultJson) {
        // A response that arrives successfully still counts as a failure unless isSuccessCode
        // accepts its code.
        if (CreateOrderTask.isSuccessCode(resultJson.code)) {
            task.runOnUi(new CreateOrderSuccessTask(task, resultJson));
        } else {
            task.runOnUi(new CreateOrderFailureTask(task, resultJson));
        }
    }

    @Override
    public final boolean isAlive() {
        return task.hostActivity.isFinishing();
    }

    @Override
    public final void onError(BaseResultJson resultJson) {
        task.runOnUi(new CreateOrderFailureTask(task, resultJson));
    }
}
