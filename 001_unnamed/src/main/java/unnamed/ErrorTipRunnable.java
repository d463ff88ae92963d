/*
 * PayFlowTradeCallback.onError posts this. On the UI thread it passes the failed result unchanged
 * to the pay flow's listener, reached through the callback's owner, when one is set.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class ErrorTipRunnable implements Runnable {
    private PayFlowTradeCallback owner;    // 宿主
    private BaseResultJson result;        // 执行结果

    ErrorTipRunnable(PayFlowTradeCallback owner, BaseResultJson result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        if (owner.owner.listener != null) {
            owner.owner.listener.onError(result);
        }
    }

}
