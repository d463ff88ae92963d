/*
 * BasePayFlow.onPayError posts this. On the UI thread it passes the result to the listener's
 * onError, after rewriting the tip when the tip is "ok".
 */
package unnamed;

import com.iflytek.req.factory.bean.BaseOrderStatus;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class FailureNotifyRunnable implements Runnable {
    private BasePayFlow owner;         // 宿主
    private BaseResultJson result;     // 结果

    FailureNotifyRunnable(BasePayFlow owner, BaseResultJson result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        if (owner.listener != null) {
            // clientForTip must not be null here. The body is read as an order status only in this
            // branch.
            if (result.clientForTip.equalsIgnoreCase("ok")) {
                // 提示为"ok"时，改用订单状态详情作为失败提示
                BaseOrderStatus orderStatus = FastJson.parseObject(
                        result.body, BaseOrderStatus.class);
                // For a status detail of X, the tip becomes "支付失败, 当前状态：X".
                result.clientForTip = "支付失败, 当前状态："
                        + orderStatus.getStatusDetail();
            }
            owner.listener.onError(result);
        }
    }

}
