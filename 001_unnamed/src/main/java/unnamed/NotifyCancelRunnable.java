/*
 * BasePayFlow.onPayResult posts this. On the UI thread it calls the listener's onPaySuccess when a
 * listener is set, without passing the stored result.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class NotifyCancelRunnable implements Runnable {
    private BasePayFlow owner;         // 宿主
    private BaseResultJson result;     // 结果

    NotifyCancelRunnable(BasePayFlow owner, BaseResultJson result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        if (owner.listener != null) {
            owner.listener.onPaySuccess();
        }
    }

}
