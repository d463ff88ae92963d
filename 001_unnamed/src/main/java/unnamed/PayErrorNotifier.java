/*
 * Passes a failed order task result to the task's listener through onError, and does nothing when
 * the task has no listener.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class PayErrorNotifier implements Runnable {
    private BaseOrderTask owner;       // 宿主
    private BaseResultJson result;     // 结果

    PayErrorNotifier(BaseOrderTask owner, BaseResultJson result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        if (owner.listener != null) {
            owner.listener.onError(result);
        }
    }

}
