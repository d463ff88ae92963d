/*
 * BasePayFlow.start() sets this as the order task's listener. When the order arrives it stores the
 * order, builds the status poller with a PayOrderStatusCallback, then branches on the result code.
 */
package unnamed;

import com.iflytek.pay.BaseCreateOrderRes;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class PayFlowCallback implements PayListener {
    final BasePayFlow owner;

    PayFlowCallback(BasePayFlow flow) {
        owner = flow;
    }

    @Override
    public final void onOrderCreated(BaseCreateOrderRes order, BaseResultJson result) {
        // The order is stored first because createPayFlow, the pay type dialog and later trade
        // requests all read it.
        owner.order = order;
        owner.payFlow = owner.createPayFlow(owner.order);
        owner.payFlow.listener = new PayOrderStatusCallback(owner);
        // Code 150 starts polling at once and blocks this thread in awaitFinish. Retry codes lead
        // to onCancelled on the UI thread, and every other code shows the pay type dialog.
        if (result.code == 150) {
            owner.payFlow.start();
            owner.payFlow.awaitFinish();
        } else if (BasePayFlow.isRetryCode(result.code)) {
            owner.activity.runOnUiThread(new NotifyPayStartRunnable(owner, result));
        } else {
            owner.activity.runOnUiThread(new ShowPayTypesRunnable(this));
        }
    }

    @Override
    public final void onError(BaseResultJson result) {
        // Errors go straight to the listener on the calling thread; they are not posted to the UI
        // thread.
        if (owner.listener != null) {
            owner.listener.onError(result);
        }
    }

}
