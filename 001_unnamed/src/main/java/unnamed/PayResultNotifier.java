/*
 * Passes the order task's result to its listener as onOrderCreated, with the order parsed from
 * that result by the task's parseCreateOrderRes. Nothing happens when there is no listener.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class PayResultNotifier implements Runnable {
    private BaseOrderTask owner;       // 宿主
    private BaseResultJson result;     // 结果

    PayResultNotifier(BaseOrderTask owner, BaseResultJson result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        if (owner.listener != null) {
            owner.listener.onOrderCreated(owner.parseCreateOrderRes(result), result);
        }
    }

}
