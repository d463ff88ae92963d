/*
 * This is posted when a reply code passes isRetryCode. On the UI thread it calls the listener's
 * onCancelled when one is set, and the result is not passed on.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class NotifyPayStartRunnable implements Runnable {
    private BasePayFlow owner;            // 宿主
    private BaseResultJson result;        // 执行结果

    NotifyPayStartRunnable(BasePayFlow owner, BaseResultJson result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        if (owner.listener != null) {
            owner.listener.onCancelled();
        }
    }

}
