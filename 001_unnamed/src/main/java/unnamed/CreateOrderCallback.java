/*
 * Receives the final outcome of an order creation task and posts a success or failure runnable to
 * the UI thread through the task; start and finish are ignored.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class CreateOrderCallback implements PollResultCallback {

    private CreateOrderTask task;

    CreateOrderCallback(CreateOrderTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object result, BaseResultJson resultJson) {
        task.runOnUi(new CreateOrderSuccessTask(task, resultJson));
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onError(BaseResultJson resultJson) {
        task.runOnUi(new CreateOrderFailureTask(task, resultJson));
    }

    @Override
    public final void onFinish() {
    }
}
